/*
 * Starts a permission request by launching PermissionRequestFlow in the requester's coroutine
 * scope; requestCode defaults to Int.MAX_VALUE when the caller passes none.
 */
package com.ixtenix.felis.permissions

import kotlinx.coroutines.launch
import app.permission.PermissionEvent
import app.permission.PermissionRequest
import app.permission.PermissionRequestFlow
import app.permission.PermissionRequester

fun PermissionEvent.requestPermission(request: PermissionRequest, requestCode: Int = Int.MAX_VALUE) {
    val requester = this as PermissionRequester
    requester.scope.launch(block = PermissionRequestFlow(request, requester, requestCode))
}
