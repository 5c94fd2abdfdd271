package app.billing.events

import app.analytics2.AnalyticsEvent

/**
 * Analytics event about a failed purchase: [action] is the product id, [label] the failure,
 * [nonInteraction] the store's reason when it gave one.
 */
internal class PurchaseFailedEvent(
    category: String,
    metric: String,
    reportImmediately: Boolean,
    action: String,
    label: String,
    nonInteraction: String?,
) : AnalyticsEvent(
    groupId = category,
    eventId = metric,
    data = action,
    param1 = label,
    param2 = nonInteraction,
    immediate = reportImmediately,
)
