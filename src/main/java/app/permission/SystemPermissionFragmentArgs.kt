/*
 * Reads the single required string argument from a Bundle and fails with IllegalArgumentException
 * when it cannot.
 */
package app.permission

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SystemPermissionFragmentArgs(
    val manifestPermission: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SystemPermissionFragmentArgs {
            // The bundle's class loader is set before the key is read.
            bundle.classLoader = SystemPermissionFragmentArgs::class.java.classLoader
            val __manifestPermission : String?
            if (bundle.containsKey("manifestPermission")) {
                __manifestPermission = bundle.getString("manifestPermission")
                // A key that is present but mapped to null is rejected just like an absent key,
                // though with a different message.
                if (__manifestPermission == null) {
                    throw IllegalArgumentException("Argument \"manifestPermission\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"manifestPermission\" is missing and does not have an android:defaultValue")
            }

            return SystemPermissionFragmentArgs(
                __manifestPermission
            )
        }
    }
}
