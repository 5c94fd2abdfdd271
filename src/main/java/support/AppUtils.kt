package support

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
}
