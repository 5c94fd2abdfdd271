/*
 * Inflates the user-support layout in its constructor and looks up its three views at once, so a
 * missing view fails construction.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ixtenix.felis.usersupport.R

/**
 * The views of the user-support dialog's layout: the description and the two buttons.
 */
class UserSupportBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) : ViewBinding {
    /**
     * With attachToParent true and a non-null parent, inflate returns the parent, so getRoot is
     * the parent and the lookups search its whole tree.
     */
    private val rootView: View = inflater.inflate(R.layout.user_support, parent, attachToParent)

    /**
     * !! throws a NullPointerException during construction when the id is not found.
     */
    val description: TextView = rootView.findViewById(R.id.user_support_description)!!
    val emailUserSupport: Button = rootView.findViewById(R.id.user_support_email)!!
    val cancel: Button = rootView.findViewById(R.id.user_support_cancel)!!

    override fun getRoot(): View = rootView
}
