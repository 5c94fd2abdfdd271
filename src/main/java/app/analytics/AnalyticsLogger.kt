package app.analytics

import app.analytics2.AnalyticsEvent

/**
 * Takes the app's analytics events. The callers name the one operation in several ways (log,
 * logEvent, trackEvent, record, send, post, logError, track); each hands the event to [logEvent].
 */
interface AnalyticsLogger {
    fun logEvent(event: AnalyticsEvent)

    /**
     * Whether the analytics group [name] is switched on; null while the settings don't name it.
     */
    fun getFlag(name: String): Boolean?

    fun log(event: AnalyticsEvent) = logEvent(event)

    fun trackEvent(event: AnalyticsEvent) = logEvent(event)

    fun track(event: AnalyticsEvent) = logEvent(event)

    fun record(event: AnalyticsEvent) = logEvent(event)

    fun send(event: AnalyticsEvent) = logEvent(event)

    fun post(event: AnalyticsEvent) = logEvent(event)

    fun logError(event: AnalyticsEvent) = logEvent(event)
}
