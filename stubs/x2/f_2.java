package x2;

import android.app.UiModeManager;

import java.util.Collections;
import java.util.List;

/**
 * Shrinker name for a merged static helper. Each member hands on to the library it came from:
 * D0 is Kotlin's Continuation.intercepted(), G0 kotlin.lazy, H0 listOf(one element), i0 and j0
 * Dagger's checkNotNullFromComponent and checkNotNullFromProvides. g is the UI mode manager the
 * ad measurement code reads (null until set); stopped and current are the video reader's state
 * the sharing panel checks.
 */
public final class f_2 {
    public static UiModeManager g;
    public static boolean stopped;
    public static Object current;

    private f_2() {
    }

    public static kotlin.coroutines.Continuation D0(kotlin.coroutines.Continuation continuation) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation);
    }

    public static kotlin.Lazy G0(kotlin.jvm.functions.Function0 initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }

    public static List H0(Object element) {
        return Collections.singletonList(element);
    }

    public static Object i0(Object reference) {
        return dagger.internal.Preconditions.checkNotNullFromComponent(reference);
    }

    public static Object j0(Object reference) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(reference);
    }
}
