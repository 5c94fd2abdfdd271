/*
 * Style-based destination; unlike the Dialog, Panel and Sheet defaults, DEFAULT is cancelable and
 * uses the full-screen dialog style with null arguments.
 */
package app.lifecycle

import com.ixtenix.talkingginger.R
import androidx.annotation.StyleRes

class FullscreenDestination(
    @StyleRes themeResId: Int,
    arguments: Map<String, Any?>? = null,
    cancelable: Boolean = false
) : Destination(themeResId, arguments, cancelable) {
    companion object {
        val DEFAULT = FullscreenDestination(R.style.App_Dialog_FullScreen, null, true)
    }
}
