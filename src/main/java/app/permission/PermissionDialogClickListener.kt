/*
 * Handles a click in one of two modes fixed by the constructor used: mode 0 hands actionId to the
 * dialog's navigation as a result and dismisses the dialog, and mode 1 navigates the clicked
 * view's NavController to actionId with the stored arguments.
 */
package app.permission

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import app.navigation.findNavigation
import com.ixtenix.felis.permissions.PermissionDialogFragment

internal class PermissionDialogClickListener : View.OnClickListener {
    constructor(dialog: PermissionDialogFragment, actionId: Int) {
        // Mode 0 never sets arguments, so only the mode-0 branch of onClick may run for this
        // instance.
        this.type = 0
        this.fragment = dialog
        this.actionId = actionId
    }

    constructor(actionId: Int, arguments: Bundle) {
        // Mode 1 never sets fragment, so reading it here would throw
        // UninitializedPropertyAccessException.
        this.type = 1
        this.actionId = actionId
        this.arguments = arguments
    }

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val result = PermissionDialogFragment.NO_RESULT
                fragment.findNavigation().setResult(actionId)
                fragment.dismiss()
            }
            else -> Navigation.findNavController(v).navigate(actionId, arguments)
        }
    }

    private val type: Int
    private val actionId: Int
    private lateinit var fragment: PermissionDialogFragment
    private lateinit var arguments: Bundle
}
