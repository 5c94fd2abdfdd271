package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Subclasses cannot override these lifecycle methods and supply only initViews.
 */
@StabilityInferred(parameters = 0)
abstract class BindingDialogFragment<VB : ViewBinding> : DialogFragment() {

    private var _binding: VB? = null

    /** The inflated views, from onCreateView until onDestroy. */
    protected val binding: VB
        get() = _binding!!

    abstract fun initViews()

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // No title bar and a transparent window, so only the inflated layout shows.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A tap outside never closes the dialog.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToParent false; the fragment attaches the returned root itself. The
        // binding class is the subclass's type argument (ViewBindingInflater for the confirmation
        // dialog), built through its (LayoutInflater, ViewGroup, Boolean) constructor.
        @Suppress("UNCHECKED_CAST")
        val bindingClass = ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>)
        _binding = bindingClass
            .getConstructor(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .newInstance(LayoutInflater.from(context), container, false)
        // After the inflation, so initViews can use the binding.
        initViews()
        return _binding?.root
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Dropped here so the views are not held once the fragment is destroyed.
        _binding = null
    }
}
