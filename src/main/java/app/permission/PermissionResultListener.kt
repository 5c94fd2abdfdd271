/*
 * Turns dialog and system-permission results back into steps of the permission flow. handleResult
 * returns false when no request is pending or the request code is unknown. Otherwise it clears
 * controller.pendingRequest and returns true. The explanation dialog leads to the system
 * permission request. The fix-it dialog calls dispatchRequest. The after-deny dialog reports
 * AVAILABLE_TO_REQUEST. The system result reports GRANTED or a re-resolved status.
 */
package app.permission

import android.os.Bundle
import app.lifecycle.ResultHandler
import kotlinx.coroutines.launch

class PermissionResultListener(private val controller: PermissionStateHolder) :
    ResultHandler {

    override fun handleResult(requestCode: Int, resultCode: Int, params: Bundle?): Boolean {
        // The pending request is captured before each branch clears it, so later steps still know
        // the permission.
        val pendingRequest = controller.pendingRequest ?: return false
        var openSettings: Boolean
        when (requestCode) {
            // The pending request is cleared before the system request starts; that call receives
            // the request directly.
            RequestCodes.REQ_CODE_EXPLANATION_DIALOG -> {
                controller.pendingRequest = null
                (controller.listener as PermissionRequester).dialogController.requestSystemPermission(
                    (controller.listener as PermissionRequester).activity,
                    pendingRequest
                )
            }
            RequestCodes.REQ_CODE_FIX_IT_DIALOG -> {
                // Example: resultCode 1 opens settings, while 0 or any other value reports
                // NOT_AVAILABLE_TO_REQUEST at once.
                openSettings = resultCode == 1
                controller.pendingRequest = null
                (controller.listener as PermissionRequester).dispatchRequest(
                    pendingRequest,
                    openSettings,
                    true
                )
            }
            RequestCodes.REQ_CODE_AFTER_DENY_DIALOG -> {
                // clear pending request and call back with AVAILABLE_TO_REQUEST
                controller.pendingRequest = null
                (controller.listener as PermissionRequester).let { perm ->
                    perm.sheetManager.onClose()
                    perm.listener.notifyResult(
                        PermissionRequestResult(
                            permission = pendingRequest.permission,
                            permissionState = PermissionStatus.AVAILABLE_TO_REQUEST,
                            wasDialogShown = true
                        )
                    )
                }
            }
            RequestCodes.REQ_CODE_SYSTEM_PERMISSION -> {
                // The system-permission result must carry params; null throws
                // IllegalStateException.
                checkNotNull(params)

                controller.pendingRequest = null
                val requester = controller.listener as PermissionRequester
                // A missing "granted" key reads as false, which leads to a re-resolve rather than
                // GRANTED.
                val granted = params.getBoolean("granted", false)
                requester.scope.launch {
                    val permission = pendingRequest.permission
                    val status = if (granted) {
                        PermissionStatus.GRANTED
                    } else {
                        requester.resolveRequestState(permission)
                    }
                    requester.sheetManager.onClose()
                    requester.listener.notifyResult(
                        PermissionRequestResult(
                            permission = permission,
                            permissionState = status,
                            wasDialogShown = true
                        )
                    )
                }
            }
            else -> return false
        }
        // Every known request code counts as handled, even when its work is still running inside a
        // launched coroutine.
        return true
    }
}
