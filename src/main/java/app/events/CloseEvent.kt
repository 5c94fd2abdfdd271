package app.events

import app.analytics2.AnalyticsEvent

/**
 * Analytics event sent when the game wall is closed by its close button; [eventId] names it.
 * No file shows the group it is sent under, so it has none.
 */
class CloseEvent(eventId: String) : AnalyticsEvent(
    groupId = null,
    eventId = eventId,
)
