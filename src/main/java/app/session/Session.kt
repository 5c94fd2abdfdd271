package app.session

import android.content.SharedPreferences
import app.coroutines.forEachSynchronized
import app.runtime.SessionIdProvider
import app.time.SessionTracker
import session.EventTrackerImpl
import session.SessionManager
import session.SessionState

/**
 * The app session. Its listeners are told when it ends. A session starts each time the app comes
 * to the foreground (the SDK's event bus says so) and ends when it goes to the background; its
 * number counts the sessions of the install, kept in [prefs] across launches.
 */
class Session(private val prefs: SharedPreferences? = null) : TimeProvider, SessionManager, SessionTracker,
    SessionIdProvider, SessionState, session.TimeProvider, com.ixtenix.felis.core.session.Session,
    EventTrackerImpl.Listener {
    override val listeners: MutableList<session.LifecycleListener> = ArrayList()

    @Volatile
    override var isInSession = false
        private set

    @Volatile
    private var sessionId = prefs?.getLong(KEY_SESSION_ID, 0L) ?: 0L

    @Volatile
    private var startMillis = 0L

    /** What the user is doing in the session now. */
    @Volatile
    var scene: com.ixtenix.felis.core.session.Session.Scene = com.ixtenix.felis.core.session.Session.Scene.Gameplay
        private set

    override fun onEvent(event: String) {
        when (event) {
            EventTrackerImpl.APP_FOREGROUND -> start()
            EventTrackerImpl.APP_BACKGROUND -> end()
        }
    }

    private fun start() {
        synchronized(this) {
            if (isInSession) return
            isInSession = true
            sessionId++
            startMillis = System.currentTimeMillis()
            prefs?.edit()?.putLong(KEY_SESSION_ID, sessionId)?.apply()
        }
        listeners.forEachSynchronized { it.onSessionChanged() }
    }

    /**
     * Ends the session: each listener is told once, in the order they were added.
     */
    fun end() {
        isInSession = false
        listeners.forEachSynchronized { (it as? LifecycleListener)?.onCleared() }
    }

    override fun getSessionId(): Long = sessionId

    override fun sessionStartMillis(): Long = startMillis

    override fun setScene(scene: com.ixtenix.felis.core.session.Session.Scene) {
        this.scene = scene
    }

    /** No file caps a session, so none is. */
    override fun isCapped(): Boolean = false

    private companion object {
        const val KEY_SESSION_ID = "Session.sessionId"
    }
}
