package events

import app.analytics2.AnalyticsEvent

/**
 * Analytics event of a bought pack: [productId] names it, [cost] the pastes it gave and [balance]
 * the wallet after; the unlock packs log neither.
 */
class PurchaseLogEvent(
    groupId: String?,
    productId: String?,
    cost: Long?,
    balance: Long?,
) : AnalyticsEvent(
    groupId = groupId,
    eventId = productId,
    param3 = cost,
    param4 = balance,
)
