package app.permission

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineDispatcher
import app.coroutines.addSynchronized
import app.session.Session
import app.session.TimeProvider

/**
 * Granted flags and request counts persist in preferences under the keys of [PermissionUtils];
 * each read or write is one of the storage steps (GrantedReader, GrantedWriter, PermissionRemover,
 * RequestCountReader, RequestCountIncrementer), run on the caller's thread. Callers move them onto
 * [storageDispatcher]. [requestCounts] is an in-memory copy keyed by manifestPermission that the
 * session's end clears.
 */
class PermissionRepository(
    session: TimeProvider,
    @JvmField val preferences: dagger.Lazy<SharedPreferences>,
    val storageDispatcher: CoroutineDispatcher

) {
    @JvmField
    val requestCounts = HashMap<String, Int>()

    /**
     * The TimeProvider must be a Session, otherwise construction throws ClassCastException.
     */
    init {
        (session as Session).listeners.addSynchronized(PermissionStoreClearer(this))
    }

    fun hasBeenGranted(permission: Permission): Boolean =
        GrantedReader(null, permission, this).invokeSuspend(Unit) as Boolean

    fun removeGranted(permission: Permission) {
        PermissionRemover(null, permission, this).invokeSuspend(Unit)
    }

    fun setGranted(permission: Permission, granted: Boolean) {
        GrantedWriter(this, permission, granted, null).invokeSuspend(Unit)
    }

    /**
     * A permission never counted reads as 0.
     */
    fun getRequestCount(permission: Permission): Int =
        RequestCountReader(null, permission, this).invokeSuspend(Unit) as Int

    fun incrementRequestCount(permission: Permission) {
        RequestCountIncrementer(null, permission, this).invokeSuspend(Unit)
    }
}
