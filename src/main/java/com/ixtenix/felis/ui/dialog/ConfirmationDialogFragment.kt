/*
 * Builds a confirmation dialog from its navigation arguments. The title, message, button texts and
 * cancelability all come from ConfirmationDialogFragmentArgs, and each button hands its click to a
 * ConfirmationClickListener with its own index.
 */
package com.ixtenix.felis.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.navigation.NavArgsLazy
import app.dialog.BindingDialogFragment
import app.dialog.ConfirmationClickListener
import app.dialog.ConfirmationDialogFragmentArgs
import app.dialog.FragmentArguments
import app.lifecycle.Destination
import bindings.ViewBindingInflater
import com.ixtenix.talkingginger.R

/**
 * A dialog that asks the user to confirm: the positive button sets result 1, the negative one
 * result 2. A button text left at Destination.DEFAULT_VALUE shows OK, or hides the negative button.
 */
class ConfirmationDialogFragment : BindingDialogFragment<ViewBindingInflater>() {

    private val args by NavArgsLazy(ConfirmationDialogFragmentArgs::class) {
        FragmentArguments(this).invoke() as Bundle
    }

    override fun initViews() {
        // The arguments decide whether back or a tap outside may dismiss the dialog, and this is
        // set before any button is wired.
        isCancelable = args.isCancelable
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.confirmation_title)!!.text = args.title
        view.findViewById<TextView>(R.id.confirmation_message)!!.text = args.message
        val positive = view.findViewById<Button>(R.id.confirmation_positive)!!
        positive.text = if (args.positiveButton == Destination.DEFAULT_VALUE) getString(android.R.string.ok) else args.positiveButton
        // The positive button passes index 0 to its listener and the negative one index 1, so the
        // listener tells them apart by that number.
        positive.setOnClickListener(ConfirmationClickListener(this, 0))
        val negative = view.findViewById<Button>(R.id.confirmation_negative)!!
        if (args.negativeButton == Destination.DEFAULT_VALUE) {
            negative.visibility = View.GONE
        } else {
            negative.text = args.negativeButton
        }
        // The listener is attached even when the button is gone, which has no effect while it
        // stays hidden.
        negative.setOnClickListener(ConfirmationClickListener(this, 1))
    }
}
