/*
 * Click listener for a confirmation dialog: it stores a numeric result through the fragment's
 * navigation and then dismisses the dialog. The resultCode is fixed when the listener is built.
 */
package app.dialog

import android.view.View
import com.ixtenix.felis.ui.dialog.ConfirmationDialogFragment
import app.navigation.findNavigation

internal class ConfirmationClickListener(
    val fragment: ConfirmationDialogFragment,
    val resultCode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // 0 confirms with result 1, any other value declines with result 2
        when (resultCode) {
            0 -> {
                fragment.findNavigation().setResult(1)
                fragment.dismiss()
            }
            else -> {
                fragment.findNavigation().setResult(2)
                fragment.dismiss()
            }
        }
    }
}
