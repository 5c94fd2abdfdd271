/*
 * Adds one purchase to the saved purchase history, newest first, unless an entry with the same
 * product ID and token is already there. The read, change and save all run while holding the
 * store's mutex, so a concurrent add or remove cannot overwrite this update with a stale list.
 */
package app.billing.history

import com.ixtenix.felis.billing.core.database.Purchase
import com.ixtenix.felis.billing.core.domain.InAppProductDetails
import com.ixtenix.felis.billing.core.repository.HistoryRepository
import kotlinx.coroutines.sync.withLock

internal class AddHistoryEntry(
    private val store: PurchaseHistoryStore,
    private val details: InAppProductDetails,
    private val purchase: Purchase
) {

    suspend operator fun invoke() {
        store.mutex.withLock {
            val purchaseHistory = store.getHistoryFromPrefs().toMutableList()
            val alreadyExists = purchaseHistory.any {
                it.details.productId == details.productId &&
                        it.purchase.token == purchase.token
            }

            if (!alreadyExists) {
                // The stored copy has isPromotional cleared to null.
                val newEntry = HistoryRepository.PrefsEntry(details, purchase.copy(isPromotional = null))
                purchaseHistory.add(0, newEntry)
                // Keep only the last 100 entries
                if (purchaseHistory.size > 100) {
                    // Adding to a list of 100 gives 101, so the last (oldest) entry is dropped to
                    // get back to 100.
                    purchaseHistory.removeAt(purchaseHistory.size - 1)
                }

                store.saveHistoryToPrefs(purchaseHistory)
            }
        }
    }
}
