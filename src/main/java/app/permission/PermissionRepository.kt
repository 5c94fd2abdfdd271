package app.permission

import kotlinx.coroutines.CoroutineDispatcher
import app.coroutines.addSynchronized
import app.preferences.PreferenceStore
import app.session.Session
import app.session.TimeProvider

/**
 * Granted flags persist in preferences under permission.code. Request counts live only in memory,
 * keyed by manifestPermission.
 */
class PermissionRepository(
    session: TimeProvider,
    private val preferences: PreferenceStore,
    val storageDispatcher: CoroutineDispatcher

) {
    val requestCounts = HashMap<String, Int>()

    /**
     * The TimeProvider must be a Session, otherwise construction throws ClassCastException.
     */
    init {
        (session as Session).listeners.addSynchronized(PermissionStoreClearer(this))
    }

    fun hasBeenGranted(permission: Permission): Boolean =
        preferences.getBoolean(permission.code, false)

    fun removeGranted(permission: Permission) {
        preferences.remove(permission.code)
    }

    fun setGranted(permission: Permission, granted: Boolean) {
        preferences.putBoolean(permission.code, granted)
    }

    /**
     * A permission never counted reads as 0.
     */
    fun getRequestCount(permission: Permission): Int =
        requestCounts[permission.manifestPermission] ?: 0

    fun incrementRequestCount(permission: Permission) {
        val key = permission.manifestPermission
        requestCounts[key] = (requestCounts[key] ?: 0) + 1
    }
}
