// Stand-in for kotlin's Intrinsics under its shrunk name (outside code): hands on to kotlin.jvm.internal.Intrinsics.
package v2;

import kotlin.jvm.internal.Intrinsics;

public final class f_2 {
    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void h(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
