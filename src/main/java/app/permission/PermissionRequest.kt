package app.permission

import java.io.Serializable

/**
 * One permission request. The flags pick the dialogs of the flow: an explanation before the
 * system prompt, the dialog that offers the settings when the system no longer asks, and a note
 * after a denial. It is kept in the saved state of PermissionStateHolder.
 */
data class PermissionRequest(
    @JvmField val permission: Permission,
    @JvmField val showExplanation: Boolean,
    @JvmField val showFixIt: Boolean,
    @JvmField val showAfterDeny: Boolean
) : Serializable
