package events

import app.analytics2.AnalyticsEvent

/**
 * Analytics event about a delivered purchase: [category] and [action] name it, and it carries the
 * store's transaction id and the product id.
 */
internal class SyncResult(
    category: String,
    action: String,
    reportImmediately: Boolean,
    transactionId: String?,
    productId: String,
) : AnalyticsEvent(
    groupId = category,
    eventId = action,
    data = transactionId,
    param1 = productId,
    immediate = reportImmediately,
)
