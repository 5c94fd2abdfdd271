package app.ixbenia.events

import app.analytics2.AnalyticsEvent

/**
 * Analytics event about a reward the game wall granted: [groupId] and [eventId] name it (the
 * currency and the reward source), [priceType] how it was paid for, [amount] how much was granted
 * and [isRewarded] whether it was a reward; which event fields carry these no file shows.
 */
class RewardEvent(
    groupId: String,
    eventId: String,
    val isRewarded: Boolean,
    val priceType: String,
    val amount: Long,
) : AnalyticsEvent(
    groupId = groupId,
    eventId = eventId,
)
