package app.analytics

import app.analytics2.AnalyticsEvent

/**
 * The events taken but not yet handed on, in the order they came. Safe to use from any thread.
 */
class FrameBuffers {
    private val pending = ArrayDeque<AnalyticsEvent>()

    @Synchronized
    fun add(event: AnalyticsEvent) {
        pending.addLast(event)
    }

    /** Removes and returns every pending event, oldest first. */
    @Synchronized
    fun drain(): List<AnalyticsEvent> {
        val events = pending.toList()
        pending.clear()
        return events
    }
}
