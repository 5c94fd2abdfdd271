package app.events

import app.analytics2.AnalyticsEvent

/**
 * Analytics event with a measured [duration] (milliseconds); [param] is sent as the first
 * parameter and [isImmediate] asks for the event to be sent at once.
 */
class SyncResult(
    groupId: String,
    eventId: String,
    duration: Long,
    isImmediate: Boolean,
    data: String?,
    param: String?,
) : AnalyticsEvent(
    groupId = groupId,
    eventId = eventId,
    eventDuration = duration,
    data = data,
    param1 = param,
    immediate = isImmediate,
)
