package app.permission

/**
 * The outcome of one request. wasDialogShown tells whether the user saw a dialog on the way.
 */
data class PermissionRequestResult(
    @JvmField val permission: Permission,
    @JvmField val permissionState: PermissionStatus,
    @JvmField val wasDialogShown: Boolean
)
