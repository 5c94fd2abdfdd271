package app.billing.events

import app.analytics2.AnalyticsEvent

/**
 * Analytics event about a purchase the store reported: [action] is the store's order id, [label]
 * the product id, [nonInteraction] the store's own record of the purchase.
 */
internal class PurchaseEvent(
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
