package app.permission

import android.Manifest
import com.ixtenix.talkingginger.R

/**
 * The runtime permissions the game asks for. PermissionUtils.hasPermission decides some of them by
 * ordinal (0 camera, 2 notifications, 4 storage), so the order of the entries is fixed. textId is
 * the text of the dialog that sends the user to the settings; entries without it get no dialog.
 */
enum class Permission(
    @JvmField val manifestPermission: String,
    @JvmField val code: String,
    @JvmField val textId: Int?,
    @JvmField val iconName: String?
) {
    CAMERA(Manifest.permission.CAMERA, "Camera", null, null),
    MICROPHONE(Manifest.permission.RECORD_AUDIO, "Microphone", R.string.permission_microphone_fix_it, "permission_microphone"),
    NOTIFICATIONS("android.permission.POST_NOTIFICATIONS", "Notifications", null, null),
    READ_EXTERNAL_STORAGE(Manifest.permission.READ_EXTERNAL_STORAGE, "ReadStorage", null, null),
    WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE, "Storage", R.string.permission_storage_fix_it, "permission_storage");

    companion object {
        @JvmStatic
        fun findPermissionByManifest(manifestPermission: String): Permission =
            app.permission.findPermissionByManifest(manifestPermission)

        @JvmStatic
        fun findPermissionByCode(code: String): Permission = app.permission.findPermissionByCode(code)
    }
}
