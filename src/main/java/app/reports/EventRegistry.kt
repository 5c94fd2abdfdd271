package app.reports

/**
 * Sends reports of named events with their ids.
 */
interface EventRegistry {
    fun sendReport(eventName: String, eventId: Long)
}
