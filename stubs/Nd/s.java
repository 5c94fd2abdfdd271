/*
 * Each check passes straight on to the matching kotlin.jvm.internal.Intrinsics call, so failures
 * throw just as Kotlin's own checks do.
 */
package Nd;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shrinker name for kotlin.jvm.internal.Intrinsics: the checks the project's files call, each
 * handed on to Intrinsics.
 */
public final class s {
    private s() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void f(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static String k(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }

    public static void m(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
