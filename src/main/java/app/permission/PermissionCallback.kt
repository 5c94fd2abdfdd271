package app.permission

/**
 * Receives the outcome of each permission request.
 */
interface PermissionCallback {
    fun notifyResult(result: PermissionRequestResult)
}
