package rewards

import app.analytics2.AnalyticsEvent

/**
 * Analytics event of free toothpaste granted for a pack (first install, the Facebook like):
 * [packId] names the pack, [amount] the pastes granted and [balance] the wallet after the grant.
 */
class BannerAdapter(
    groupId: String?,
    packId: String?,
    amount: Long?,
    balance: Long?,
) : AnalyticsEvent(
    groupId = groupId,
    eventId = packId,
    param3 = amount,
    param4 = balance,
)
