package unnamed;

import kotlin.text.StringsKt;

// Kotlin's string functions in the form the compiled callers use (value, argument, ignoreCase,
// mask of defaulted arguments, marker), over kotlin.text.StringsKt.
public final class StringExtensions {

    private StringExtensions() {
    }

    public static boolean startsWith(String value, String prefix, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.startsWith(value, prefix, (mask & 2) == 0 && ignoreCase);
    }

    public static String replace(String value, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.replace(value, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }

    public static boolean contains(String value, String other, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.contains(value, other, (mask & 2) == 0 && ignoreCase);
    }
}
