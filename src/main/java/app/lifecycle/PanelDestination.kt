/*
 * Style-based destination whose DEFAULT applies the App_Dialog_Panel style, with null arguments
 * and cancelable false.
 */
package app.lifecycle

import com.ixtenix.talkingginger.R
import androidx.annotation.StyleRes

class PanelDestination(
    @StyleRes themeResId: Int,
    arguments: Map<String, Any?>? = null,
    cancelable: Boolean = false
) : Destination(themeResId, arguments, cancelable) {
    companion object {
        val DEFAULT = PanelDestination(R.style.App_Dialog_Panel)
    }
}
