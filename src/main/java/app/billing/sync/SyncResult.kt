package app.billing.sync

import app.analytics2.AnalyticsEvent

/**
 * Analytics event timing one billing operation: [billingType] tells which (3 syncs the purchases
 * with the store), [error] is the failure's message and [close] whether it succeeded.
 */
internal class SyncResult(
    billingType: Int,
    error: String?,
    close: Boolean,
    durationMs: Long,
) : AnalyticsEvent(
    groupId = "iap",
    eventId = if (billingType == 3) "sync-purchases" else "billing-operation",
    elapsedTime = durationMs,
    data = error,
    param1 = close.toString(),
    param3 = billingType.toLong(),
)
