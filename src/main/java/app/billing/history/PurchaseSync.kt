/*
 * Brings stored purchases in line with the billing service's current purchase list, one run at a
 * time. The syncing flag drops a call made while a sync is already running, and connectionLock
 * serialises the query and the updates. The flag is cleared in finally, so a failed run does not
 * block later ones. The duration and outcome go to analytics.
 */
package app.billing.history

import android.os.SystemClock
import app.billing.sync.SyncResult
import app.billing2.BillingException
import billing.Product
import kotlinx.coroutines.sync.withLock

suspend fun PurchaseRepositoryImpl.purchaseSync(
    inputPurchases: List<Product>
) {
    // A call made during a running sync returns at once instead of waiting.
    if (!syncing.compareAndSet(false, true)) {
        return
    }
    connectionLock.withLock {
        val startTime = SystemClock.elapsedRealtime()
        try {
            try {
                purchaseHandler.withConnection {
                    queryAllPurchases()
                }.also {
                    // Products are mapped id to type; with a duplicate id, the last type wins.
                    val currentPurchases = inputPurchases.associate { it.id to it.type }
                    updatePurchases(currentPurchases, it)
                    removeExpiredPurchases(currentPurchases, it)
                }
                analytics.trackEvent(
                    SyncResult(
                        billingType = 3,
                        error = null,
                        close = true,
                        durationMs = SystemClock.elapsedRealtime() - startTime
                    )
                )
            } catch (e: Exception) {
                // A BillingException is rethrown without a failure event. Other exceptions are
                // tracked with their message and then rethrown.
                if (e !is BillingException) {
                    analytics.trackEvent(
                        app.billing.sync.SyncResult(
                            billingType = 3,
                            error = e.message,
                            close = false,
                            durationMs = SystemClock.elapsedRealtime() - startTime
                        )
                    )
                }
                throw e
            }
        } finally {
            syncing.set(false)
        }
    }
}
