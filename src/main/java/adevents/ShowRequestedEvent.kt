package adevents

import app.analytics2.AnalyticsEvent

/**
 * Analytics event of a full-page ad's show request, sent before an ad is picked, so requests with
 * no ad ready count too; [adUnits] is the manager's ad unit. No file shows its group, event id or
 * the field that carries the unit, so it has none.
 */
class ShowRequestedEvent(val adUnits: Any?) : AnalyticsEvent(
    groupId = null,
    eventId = null,
)
