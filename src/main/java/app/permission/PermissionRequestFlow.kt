package app.permission

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Runs one request in the requester's scope: a granted permission is reported at once; one the
 * system no longer asks for gets the fix-it dialog when the request wants it; otherwise the system
 * prompt is shown and counted. requestCode tells the caller's requests apart.
 */
class PermissionRequestFlow(
    private val request: PermissionRequest,
    private val requester: PermissionRequester,
    val requestCode: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val permission = request.permission
        when (requester.resolveRequestState(permission)) {
            PermissionStatus.GRANTED -> {
                requester.sheetManager.onClose()
                requester.listener.notifyResult(
                    PermissionRequestResult(permission, PermissionStatus.GRANTED, false)
                )
            }
            PermissionStatus.NOT_AVAILABLE_TO_REQUEST -> {
                if (request.showFixIt) {
                    requester.dialogController.showFixItDialog(requester.activity, request)
                } else {
                    requester.dispatchRequest(request, false, false)
                }
            }
            PermissionStatus.AVAILABLE_TO_REQUEST -> {
                withContext(requester.repository.storageDispatcher) {
                    requester.repository.incrementRequestCount(permission)
                }
                requester.dialogController.requestSystemPermission(requester.activity, request)
            }
        }
    }
}
