package events

import app.analytics2.AnalyticsEvent

/**
 * Analytics event of toothpaste granted for a watched clip: [itemId] names the offer, [amount] the
 * pastes granted and [balance] the wallet after the grant.
 */
class ClipRewardEvent(
    groupId: String?,
    itemId: String?,
    amount: Long?,
    balance: Long?,
) : AnalyticsEvent(
    groupId = groupId,
    eventId = itemId,
    param3 = amount,
    param4 = balance,
)
