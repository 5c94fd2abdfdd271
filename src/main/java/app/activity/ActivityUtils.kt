package app.activity

import android.app.Activity
import app.tasks.TaskRunnable
import screen.UiVisibilityTask

/**
 * Activity helpers. [updateSystemUi] puts the activity's window back into the mode the game shows
 * it in once an overlay (the game wall) closes: with immersive set, the system bars are hidden
 * again the way UiVisibilityTask hides them on every resume.
 */
object ActivityUtils {
    @JvmStatic
    fun updateSystemUi(activity: Activity, immersive: Boolean) {
        TaskRunnable(UiVisibilityTask(activity.window.decorView, immersive), 14).run()
    }
}
