package reporting

import app.analytics.AnalyticsLogger
import app.lifecycle.ApplicationState
import dagger.Lazy
import session.EventTrackerImpl

/**
 * Counts the app's sessions: one starts when the reporter starts and each time the app comes back
 * to the foreground; going to the background ends it.
 */
class SessionReporter(
    private val eventTracker: EventTrackerImpl,
    private val analyticsLogger: AnalyticsLogger,
    private val appLifecycle: ApplicationState,
    private val reportingService: Lazy<*>,
    private val appScope: Lazy<*>,
) : EventTrackerImpl.Listener {

    @Volatile
    var sessionCount = 0
        private set

    @Volatile
    var inSession = false
        private set

    suspend fun start() {
        startSession()
    }

    override fun onEvent(event: String) {
        when (event) {
            EventTrackerImpl.APP_FOREGROUND -> startSession()
            EventTrackerImpl.APP_BACKGROUND -> inSession = false
        }
    }

    @Synchronized
    private fun startSession() {
        if (!inSession) {
            inSession = true
            sessionCount++
        }
    }
}
