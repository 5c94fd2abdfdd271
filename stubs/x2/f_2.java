package x2;

import android.app.UiModeManager;

/**
 * Shrinker name for a merged static helper; its library calls (intercepted, lazy, listOf and
 * Dagger's null checks) are called by their real names. g is the UI mode manager the ad
 * measurement code reads (null until set); stopped and current are the video reader's state the
 * sharing panel checks.
 */
public final class f_2 {
    public static UiModeManager g;
    public static boolean stopped;
    public static Object current;

    private f_2() {
    }
}
