package tracking

/**
 * The compliance state update's analytics event: [category] and [eventId] name it; the compliance
 * mode's tag, the update's duration, the automonitor time and whether the update followed a
 * consent are kept here, as no file shows which event fields carry them.
 */
class AnalyticsEvent(
    category: String,
    eventId: String,
    val state: String?,
    val updateTime: Long,
    val automonitor: Long?,
    val postConsentUpdate: Boolean,
) : app.analytics2.AnalyticsEvent(
    groupId = category,
    eventId = eventId,
)
