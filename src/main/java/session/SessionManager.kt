package session

/**
 * The app session as its listeners see it: they add themselves to [listeners], and [isInSession]
 * tells whether a session is in progress.
 */
interface SessionManager {
    val listeners: MutableList<LifecycleListener>

    val isInSession: Boolean
}
