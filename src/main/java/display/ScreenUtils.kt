/*
 * Reads the screen's real size from the default display, so the result includes areas the system
 * bars cover, and returns it as a DisplaySize.
 */
package display

import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import app.coroutines.DisplaySize

/**
 * The screen's full size in pixels, system bars included.
 */
object ScreenUtils {
    internal fun getScreenSize(context: Context): DisplaySize {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getRealSize(point)
        return DisplaySize(point.x, point.y)
    }
}
