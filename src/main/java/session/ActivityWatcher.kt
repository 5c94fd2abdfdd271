package session

/**
 * Counts the started activities: the app comes to the foreground when the first one starts and
 * goes to the background when the last one stops, and each change is tracked as an event.
 */
class ActivityWatcher(private val eventTracker: EventTrackerImpl) {

    var startedActivities = 0
        private set

    val isInForeground: Boolean
        get() = startedActivities > 0

    fun onActivityStarted() {
        startedActivities++
        if (startedActivities == 1) {
            eventTracker.track(EventTrackerImpl.APP_FOREGROUND)
        }
    }

    fun onActivityStopped() {
        // A stop without a start (the watcher was registered late) is ignored.
        if (startedActivities == 0) return
        startedActivities--
        if (startedActivities == 0) {
            eventTracker.track(EventTrackerImpl.APP_BACKGROUND)
        }
    }
}
