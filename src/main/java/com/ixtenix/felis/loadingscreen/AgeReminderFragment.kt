/*
 * Builds the age reminder screen: it inflates its layout, checks that five child views exist,
 * makes the close icon finish the hosting activity and fills the scrolling text with the title and
 * description strings. The views are checked in a fixed order, and the first one absent stops
 * creation with an exception naming it.
 */
package com.ixtenix.felis.loadingscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings

internal class AgeReminderFragment: Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so the root's layout parameters are not resolved against the
        // container here.
        val view = inflater.inflate(R.layout.fragment_age_reminder, null, false)
        // ID of the first required view that is missing, reported below
        var missingId = R.id.close
        val close = ViewBindings.findChildViewById<ImageView>(view, R.id.close)
        if (close != null) {
            missingId = R.id.image
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.image) != null) {
                missingId = R.id.scrollView
                if (ViewBindings.findChildViewById<ScrollView>(view, R.id.scrollView) != null) {
                    missingId = R.id.textView
                    val textView = ViewBindings.findChildViewById<TextView>(view, R.id.textView)
                    if (textView != null) {
                        missingId = R.id.title
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.title) != null) {
                            // The cast assumes the layout root is a ConstraintLayout; any other
                            // root type throws ClassCastException.
                            val root = view as ConstraintLayout
                            close.setOnClickListener {
                                // Closes the whole activity, not only this fragment.
                                requireActivity().finish()
                            }
                            val context = requireContext()
                            // Both strings go into one view, joined by a space; the view with ID
                            // title is only checked for presence, never written.
                            textView.text = context.getString(R.string.age_reminder_title) + " " + context.getString(R.string.age_reminder_desc)
                            return root
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
