/*
 * Shows a permission explanation dialog whose text, icon and buttons come from navigation
 * arguments. On creation it records result code 2 with the navigator before any button is pressed.
 * onCreateDialog then checks that the dialog layout holds five required views, sets them up from
 * the arguments and wraps the root in an AlertDialog with a transparent window background. Button
 * clicks go to PermissionDialogClickListener, one instance per button, with codes 1 and 2.
 */
package com.ixtenix.felis.permissions

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.Barrier
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import extensions.findNavigator
import app.permission.PermissionDialogClickListener
import app.permission.PermissionDialogFragmentArgs

internal class PermissionDialogFragment: DialogFragment() {
    private val args by navArgs<PermissionDialogFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val navigator = findNavigator()
        // Recorded before the dialog is shown, so this code stands unless a later call replaces
        // it.
        navigator.setResult(2)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_permission, null, false)
        // ID of the first required view that is missing, reported below
        var missingId = R.id.positiveButton
        val positiveButtonView = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.positiveButton)
        if (positiveButtonView != null) {
            missingId = R.id.negativeButton
            val negativeButtonView = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.negativeButton)
            if (negativeButtonView != null) {
                missingId = R.id.barrier
                if (ViewBindings.findChildViewById<Barrier>(view, R.id.barrier) != null) {
                    missingId = R.id.icon
                    val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.icon)
                    if (icon != null) {
                        missingId = R.id.text
                        val text = ViewBindings.findChildViewById<TextView>(view, R.id.text)
                        if (text != null) {
                            val root = view as FrameLayout
                            // A zero resource ID hides this button; otherwise the ID becomes its
                            // label and clicks go to the listener with code 1.
                            val negativeButton = args.positiveButtonId
                            with(negativeButtonView) {
                                if (negativeButton == 0) {
                                    visibility = View.GONE
                                } else {
                                    setText(negativeButton)
                                    setOnClickListener(PermissionDialogClickListener(this@PermissionDialogFragment, 1))
                                }
                            }
                            // The same rule applies to the other button, whose clicks carry code
                            // 2.
                            val positiveButton = args.cancelButtonId
                            with(positiveButtonView) {
                                if (positiveButton == 0) {
                                    visibility = View.GONE
                                } else {
                                    setText(positiveButton)
                                    setOnClickListener(PermissionDialogClickListener(this@PermissionDialogFragment, 2))
                                }
                            }
                            // Zero means no icon; takeIf turns it into null.
                            val iconDrawableResId = args.iconDrawableId.takeIf { it != 0 }
                            with(icon) {
                                if (iconDrawableResId != null) {
                                    setImageResource(iconDrawableResId)
                                } else {
                                    // Without an icon, the text's top padding is replaced by the
                                    // marginTop dimension; left, right and bottom padding stay as
                                    // they are.
                                    visibility = View.GONE
                                    with(text) {
                                        setPadding(
                                            paddingLeft,
                                            this@PermissionDialogFragment.resources.getDimensionPixelOffset(R.dimen.marginTop).toInt(),
                                            paddingRight,
                                            paddingBottom
                                        )
                                    }
                                }
                            }
                            // textId has no zero check, so it must name a valid string resource;
                            // an invalid one makes setText throw.
                            text.setText(args.textId)
                            // The dialog has no title or built-in buttons; the inflated layout is
                            // its whole content.
                            return AlertDialog.Builder(requireContext())
                                .setView(root)
                                .create()
                                .also {
                                    // Back press and outside taps can dismiss the dialog only when
                                    // cancelButtonId is non-zero.
                                    isCancelable = args.cancelButtonId != 0
                                    val window = it.window
                                    if (window != null) {
                                        // A transparent window background lets the layout's own
                                        // background show without the default dialog frame.
                                        window.setBackgroundDrawableResource(android.R.color.transparent)
                                    }
                                }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        const val NO_RESULT = 0
    }
}
