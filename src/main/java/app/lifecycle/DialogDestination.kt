/*
 * Destination whose themeResId is a style resource; DEFAULT applies the App_Dialog style with null
 * arguments and cancelable false.
 */
package app.lifecycle

import com.ixtenix.talkingginger.R
import androidx.annotation.StyleRes

class DialogDestination(
    @StyleRes themeResId: Int,
    arguments: Map<String, Any?>? = null,
    cancelable: Boolean = false
) : Destination(themeResId, arguments, cancelable) {
    companion object {
        val DEFAULT = DialogDestination(R.style.App_Dialog)
    }
}
