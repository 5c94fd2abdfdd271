package session

import app.coroutines.forEachSynchronized

/**
 * The SDK's session event bus: each tracked event goes to every listener, in the order they were
 * added.
 */
class EventTrackerImpl {

    interface Listener {
        fun onEvent(event: String)
    }

    val listeners: MutableList<Listener> = ArrayList()

    fun track(event: String) {
        listeners.forEachSynchronized { it.onEvent(event) }
    }

    companion object {
        const val APP_FOREGROUND = "app-foreground"
        const val APP_BACKGROUND = "app-background"
    }
}
