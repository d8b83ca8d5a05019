package unnamed;

import kotlin.jvm.internal.Intrinsics;

// Kotlin's null checks under the short names NativeBannerAd calls (kotlin.jvm.internal.Intrinsics).
public final class tn0 {

    private tn0() {
    }

    public static void d(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void f(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void t(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
