package startup

import android.app.Activity

/**
 * Holds what the deferred start (SwitchProvider kind 9) works on: the [activity] to start, whether
 * a start is [isBlocked] for now, the [startPending] flag a blocked start leaves, and the [listener]
 * told when the region's service is on. No file builds one or says what blocks a start.
 */
class StartupController(val activity: Host, val listener: Listener) {
    var isBlocked = false

    var startPending = false

    /** The activity the controller starts. */
    abstract class Host : Activity() {
        abstract fun start()
    }

    interface Listener {
        fun onAASEnabled()
    }
}
