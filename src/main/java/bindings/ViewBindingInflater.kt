/*
 * Inflates the confirmation dialog's layout once, in the constructor, and looks up its four views
 * there, so every field is set as soon as the binding exists.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ixtenix.talkingginger.R

/**
 * The views of the confirmation dialog's layout: a title, a message and two buttons.
 */
class ViewBindingInflater(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) : ViewBinding {
    private val rootView: View = inflater.inflate(R.layout.dialog_confirmation, parent, attachToParent)

    /**
     * The !! makes a layout that lacks one of these ids fail at construction rather than on first
     * use.
     */
    val title: TextView = rootView.findViewById(R.id.confirmation_title)!!
    val message: TextView = rootView.findViewById(R.id.confirmation_message)!!
    val positiveButton: Button = rootView.findViewById(R.id.confirmation_positive)!!
    val negativeButton: Button = rootView.findViewById(R.id.confirmation_negative)!!

    override fun getRoot(): View = rootView
}
