/*
 * Static array helpers that null-check their receiver and then hand off to Arrays,
 * System.arraycopy or the Kotlin standard library's ArraysKt. copyRangeWithDefaults first fills in
 * defaulted arguments from a bit mask and then calls copyRange.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.List;

class ArrayFunctionsKt extends ArrayFunctionsBase {
    public static <T> List<T> asList2(T[] arr) {
        Intrinsics.checkNotNullParameter(arr, "<this>");
        List<T> l = Arrays.asList(arr);
        Intrinsics.checkNotNullExpressionValue(l, "asList(this)");
        return l;
    }

    /**
     * Copies source[startIndex, endIndex) into destination at destinationOffset and returns the
     * same destination array; for example, start 2 and end 5 copy 3 elements. System.arraycopy
     * throws if the range falls outside either array.
     */
    public static final <T> T[] copyRange(T[] source, T[] destination, int destinationOffset, int startIndex, int endIndex) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }

    // Bits 2, 4 and 8 of mask select the default value for the matching argument.
    public static Object[] copyRangeWithDefaults(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex, int mask, Object marker) {
        // Example: mask 12 keeps the given destinationOffset but copies from index 0 to
        // source.length.
        if ((mask & 2) != 0) {
            destinationOffset = 0;
        }
        if ((mask & 4) != 0) {
            startIndex = 0;
        }
        if ((mask & 8) != 0) {
            endIndex = source.length;
        }
        return copyRange(source, destination, destinationOffset, startIndex, endIndex);
    }

    public static final <T> void fillRange(T[] array, T element, int fromIndex, int toIndex) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        Arrays.fill(array, fromIndex, toIndex, element);
    }

    /**
     * Returns null for an empty array and otherwise the largest element, as ArraysKt.maxOrNull
     * does.
     */
    public static Integer maxOrNull(int[] values) {
        Intrinsics.checkNotNullParameter(values, "<this>");
        return ArraysKt.maxOrNull(values);
    }
}
