/*
 * Navigation arguments for the confirmation dialog, read from a Bundle by fromBundle. Every field
 * is required, and the keys are checked in turn: title, message, positiveButton, negativeButton,
 * then isCancelable. The first key that is absent or holds a null string stops parsing with an
 * IllegalArgumentException.
 */
package app.dialog

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ConfirmationDialogFragmentArgs(
    val title: String,
    val message: String,
    val positiveButton: String,
    val negativeButton: String,
    val isCancelable: Boolean
) : NavArgs {
    companion object {
        /**
         * Lets Java callers write ConfirmationDialogFragmentArgs.fromBundle(bundle) without going
         * through Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmationDialogFragmentArgs {
            // Set before any read, since reading the bundle may unparcel it with this loader.
            bundle.classLoader = ConfirmationDialogFragmentArgs::class.java.classLoader
            // containsKey alone is not enough, because a key mapped to null passes it and the
            // elvis then throws. For example, a bundle with title present but message absent fails
            // at the message check.
            val title = if (bundle.containsKey("title")) {
                bundle.getString("title")
                    ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val message = if (bundle.containsKey("message")) {
                bundle.getString("message")
                    ?: throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
            }
            val buttonPositive = if (bundle.containsKey("positiveButton")) {
                bundle.getString("positiveButton")
                    ?: throw IllegalArgumentException("Argument \"positiveButton\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"positiveButton\" is missing and does not have an android:defaultValue")
            }
            val buttonNegative = if (bundle.containsKey("negativeButton")) {
                bundle.getString("negativeButton")
                    ?: throw IllegalArgumentException("Argument \"negativeButton\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"negativeButton\" is missing and does not have an android:defaultValue")
            }
            val isCancelable = if (bundle.containsKey("isCancelable")) {
                // No null check is needed here because getBoolean returns a primitive; only the
                // key's presence is required.
                bundle.getBoolean("isCancelable")
            } else {
                throw IllegalArgumentException("Required argument \"isCancelable\" is missing and does not have an android:defaultValue")
            }

            return ConfirmationDialogFragmentArgs(title, message, buttonPositive, buttonNegative, isCancelable)
        }
    }
}
