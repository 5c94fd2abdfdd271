/*
 * Carries the four integer arguments of the permission dialog in and out of a Bundle. toBundle
 * writes each field under a key equal to its name. fromBundle reads those same four keys back in
 * the same order. It throws IllegalArgumentException at the first missing key, so a bundle must
 * hold all four to produce an instance.
 */
package app.permission

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class PermissionDialogFragmentArgs(
    val textId: Int,
    val iconDrawableId: Int,
    val positiveButtonId: Int,
    val cancelButtonId: Int
) : NavArgs {
    /**
     * A fresh Bundle is built on every call, so changes to the result do not affect later calls.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("textId", this.textId)
        result.putInt("iconDrawableId", this.iconDrawableId)
        result.putInt("positiveButtonId", this.positiveButtonId)
        result.putInt("cancelButtonId", this.cancelButtonId)

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PermissionDialogFragmentArgs {
            // The class loader is set before any read, as the first step of every parse.
            bundle.classLoader = PermissionDialogFragmentArgs::class.java.classLoader
            val __textId : Int
            // containsKey is checked first because getInt returns 0 for an absent key, and that 0
            // could not be told apart from a real id of 0.
            if (bundle.containsKey("textId")) {
                __textId = bundle.getInt("textId")
            } else {
                throw IllegalArgumentException("Required argument \"textId\" is missing and does not have an android:defaultValue")
            }

            val __iconDrawableId : Int
            if (bundle.containsKey("iconDrawableId")) {
                __iconDrawableId = bundle.getInt("iconDrawableId")
            } else {
                throw IllegalArgumentException("Required argument \"iconDrawableId\" is missing and does not have an android:defaultValue")
            }

            val __positiveButtonId : Int
            if (bundle.containsKey("positiveButtonId")) {
                __positiveButtonId = bundle.getInt("positiveButtonId")
            } else {
                throw IllegalArgumentException("Required argument \"positiveButtonId\" is missing and does not have an android:defaultValue")
            }

            val __cancelButtonId : Int
            if (bundle.containsKey("cancelButtonId")) {
                __cancelButtonId = bundle.getInt("cancelButtonId")
            } else {
                throw IllegalArgumentException("Required argument \"cancelButtonId\" is missing and does not have an android:defaultValue")
            }

            // Arguments are passed positionally in constructor order: text, icon, positive button,
            // cancel button.
            return PermissionDialogFragmentArgs(
                __textId,
                __iconDrawableId,
                __positiveButtonId,
                __cancelButtonId
            )
        }
    }
}
