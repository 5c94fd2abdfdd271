/*
 * Asks the system for one manifest permission, reports the outcome through the navigator as a
 * bundle holding the matching Permission and a granted flag, then finishes.
 */
package com.ixtenix.felis.permissions

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import extensions.findNavigator
import app.permission.Permission
import app.permission.SystemPermissionFragmentArgs

internal class SystemPermissionFragment: Fragment() {
    private val args by navArgs<SystemPermissionFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val navigator = findNavigator()
        val result = bundleOf("permission" to Permission.findPermissionByManifest(args.manifestPermission), "granted" to false)
        // Code 0 with granted false is recorded first, so that result stands if the system answer
        // never arrives.
        navigator.setResult(0, result)

        // Registered in onCreate, because the Activity Result API requires registration before the
        // fragment starts.
        val permissionResultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            onSystemRequestResult(granted)
        }

        // Launching only on first creation keeps a recreated fragment from asking again; its newly
        // registered callback still receives the pending answer.
        if (savedInstanceState == null) {
            permissionResultLauncher.launch(args.manifestPermission)
        }
    }

    private fun onSystemRequestResult(granted: Boolean) {
        val permission = Permission.findPermissionByManifest(args.manifestPermission)
        val navigator = findNavigator()
        // Code -1 replaces the earlier result with the real answer.
        navigator.setResult(-1, bundleOf("permission" to permission, "granted" to granted))
        navigator.finish()
    }
}
