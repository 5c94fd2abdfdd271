package display;

import android.app.Activity;

/**
 * Applies a display mode to an activity; a full-page ad's show asks for mode 2 before an ad of
 * another network is shown over the activity (app.dispatch.TaskRunnable kind 16).
 */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    public static void applyMode(Activity activity, int mode) {
        // No file shows what the modes change on the activity.
    }
}
