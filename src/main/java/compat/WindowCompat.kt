@file:JvmName("WindowAttributesCompat")

package compat

import android.os.Build
import android.view.WindowManager

/**
 * Lets the window draw into the display cutout on the short edges (Android 9 and up).
 */
fun setDisplayCutoutShortEdges(attributes: WindowManager.LayoutParams) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        attributes.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}
