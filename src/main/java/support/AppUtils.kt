package support

import android.app.Activity
import android.util.Log

/**
 * Small app-wide helpers.
 */
object AppUtils {
    /**
     * Reports an error that was handled, so it is seen without stopping the app.
     */
    @JvmStatic
    fun reportError(error: Throwable) {
        Log.w("AppUtils", "Handled error", error)
    }

    /** What the session object's activity gives (SwitchProvider kind 7); no file shows it, so none. */
    @JvmStatic
    fun fromActivity(@Suppress("UNUSED_PARAMETER") activity: Activity): Any? = null
}
