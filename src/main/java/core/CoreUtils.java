package core;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import cutout.CutoutInsets;

/**
 * Small shared helpers: the cutout insets of window insets, and Kotlin's result check.
 */
public abstract class CoreUtils {
    /**
     * The safe insets that the display cutout needs; all 0 without a cutout or below API 28.
     */
    public static CutoutInsets getCutoutInsets(WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= 28) {
            DisplayCutout cutout = insets.getDisplayCutout();
            if (cutout != null) {
                return new CutoutInsets(cutout.getSafeInsetLeft(), cutout.getSafeInsetTop(),
                        cutout.getSafeInsetRight(), cutout.getSafeInsetBottom());
            }
        }
        return new CutoutInsets(0, 0, 0, 0);
    }

    /**
     * Throws the failure a coroutine was resumed with; does nothing for a value.
     */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
