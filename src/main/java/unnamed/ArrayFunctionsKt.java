package unnamed;

import java.util.Arrays;
import java.util.List;

class ArrayFunctionsKt extends ArrayFunctionsBase {
    public static <T> List<T> asList2(T[] arr) {
        NullChecks.checkNotNullParameter(arr, "<this>");
        List<T> l = ArrayConversions.asList(arr);
        NullChecks.checkNotNullExpressionValue(l, "asList(this)");
        return l;
    }

    public static final <T> T[] copyRange(T[] source, T[] destination, int destinationOffset, int startIndex, int endIndex) {
        NullChecks.checkNotNullParameter(source, "<this>");
        NullChecks.checkNotNullParameter(destination, "destination");
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }

    // Bits 2, 4 and 8 of mask select the default value for the matching argument.
    public static Object[] copyRangeWithDefaults(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex, int mask, Object marker) {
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
        NullChecks.checkNotNullParameter(array, "<this>");
        Arrays.fill(array, fromIndex, toIndex, element);
    }

    public static Integer maxOrNull(int[] values) {
        NullChecks.checkNotNullParameter(values, "<this>");
        return ArrayAggregates.maxOrNull(values);
    }
}
