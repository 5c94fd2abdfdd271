package app.billing.history

import app.billing.mapper.PurchaseResultMapper
import app.billing.model.PurchaseHistoryEntry
import kotlinx.coroutines.sync.withLock

internal class MergeHistory(
    private val store: PurchaseHistoryStore
) {

    suspend operator fun invoke(): MutableList<PurchaseHistoryEntry> {
        val purchaseHistory = mutableListOf<PurchaseHistoryEntry>()

        // Process purchase history from prefs
        val prefsHistory = store.mutex.withLock { store.getHistoryFromPrefs() }
        if (prefsHistory.isNotEmpty()) {
            // Prefs entries are mapped with true as the second argument. SDK entries are used as
            // returned.
            val entries = prefsHistory.map {
                PurchaseHistoryEntry(
                    it.details,
                    PurchaseResultMapper.map(it.purchase, true)
                ).also { entry ->
                    entry.toString()
                }
            }

            // Prefs entries come first. An SDK entry whose productId and token match any prefs
            // entry is dropped, so the prefs entry is kept.
            purchaseHistory.addAll(entries)
        }

        // Retrieve purchase history from BillingSDK
        store.getHistoryFromBillingSdk()
            .filter { purchase ->
                !purchaseHistory.any { it.details.productId == purchase.details.productId && it.result.token == purchase.result.token }
            }.also { data ->
                if (data.isNotEmpty()) {
                    data.forEach { item ->
                        item.toString()
                    }
                }
            }.let { billingSDKPurchaseHistory ->
                purchaseHistory.addAll(billingSDKPurchaseHistory)
            }

        return purchaseHistory
    }
}
