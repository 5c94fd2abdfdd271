/*
 * Connects a permission requester to listeners that want its results. On construction it registers
 * itself as the requester's listener, so each result comes back through notifyResult and goes to
 * every entry in permissionListeners. The microphone request first looks up the current request
 * state and only asks for the permission when that state allows it. The storage request is sent
 * every time, with no check.
 */
package app.callbacks2

import app.permission.Permission
import app.permission.PermissionCallback
import app.permission.PermissionRequest
import app.permission.PermissionRequestResult
import app.permission.PermissionRequester
import com.ixtenix.felis.permissions.requestPermission
import kotlinx.coroutines.runBlocking
import registry.Logger2
import registry.StringKeyRegistry

internal class PermissionHandler(
    val requester: PermissionRequester,
): app.permission.PermissionCallback {

    val logger: Logger2 = StringKeyRegistry.getOrCreate("FriendsPermissions")

    init {
        // The requester hands its results to this handler.
        requester.listener = this
    }

    interface ResultCallback{
        fun onResult(result: PermissionRequestResult)
    }

    @JvmField
    val permissionListeners = arrayListOf<app.callbacks2.ResultCallback>()

    override fun notifyResult(result: PermissionRequestResult) {
        // Listeners are called in list order on whatever thread delivers the result, and with an
        // empty list the result is dropped.
        permissionListeners.forEach {
            it.onResult(result)
        }

    }

    fun requestMicrophonePermission(): Boolean{
        val permission = app.permission.Permission.MICROPHONE
        val code_microphone = Permission.findPermissionByCode("Microphone")
        // runBlocking blocks the calling thread until the suspending state lookup returns, so this
        // method should not be called from a coroutine.
        val stateOrdinal = runBlocking {
            requester.resolveRequestState(
                code_microphone
            ).ordinal
        }
        // Request states with ordinal 0 or 1 do not lead to a permission request
        if (stateOrdinal == 1) {
            return false
        }
        if (stateOrdinal == 0) {
            return false
        }
        // Only states with an ordinal of 2 or higher reach this point.
        requester.requestPermission(
            PermissionRequest(
                permission,
                false, true, false
            ),
            1
        )
        // True only means a request was sent; the grant arrives later through notifyResult.
        return true
    }

    fun requestStoragePermission(){
        // Unlike the microphone path, this does not check the request state and does not report
        // whether a request was made.
        requester.requestPermission(
            PermissionRequest(
                Permission.findPermissionByCode("Storage"),
                true,
                true, true
            )
        )
    }

}
