package app.analytics.event

/** An analytics event named by its type and subtype. */
class AnalyticsEvent(
    type: String,
    eventSubType: String,
    data: String? = null,
    immediate: Boolean = false,
) : app.analytics2.AnalyticsEvent(groupId = type, eventId = eventSubType, data = data, immediate = immediate)
