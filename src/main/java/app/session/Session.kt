package app.session

import app.coroutines.forEachSynchronized

/**
 * The app session. Its listeners are told when it ends.
 */
class Session : TimeProvider {
    val listeners: MutableList<LifecycleListener> = ArrayList()

    /**
     * Ends the session: each listener is told once, in the order they were added.
     */
    fun end() {
        listeners.forEachSynchronized { it.onCleared() }
    }
}
