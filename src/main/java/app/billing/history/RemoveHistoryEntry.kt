/*
 * Removes every saved history entry whose product ID and token match the given purchase, while
 * holding the store's mutex.
 */
package app.billing.history

import com.ixtenix.felis.billing.core.database.Purchase
import com.ixtenix.felis.billing.core.domain.InAppProductDetails
import kotlinx.coroutines.sync.withLock

internal class RemoveHistoryEntry(
    private val store: PurchaseHistoryStore,
    private val details: InAppProductDetails,
    private val purchase: Purchase
) {

    suspend operator fun invoke() {
        store.mutex.withLock {
            val entries = store.getHistoryFromPrefs().toMutableList()
            val removed = entries.removeAll {
                it.details.productId == details.productId && it.purchase.token == purchase.token
            }
            // Saving only when something was removed avoids a preferences write when no entry
            // matched.
            if (removed) {
                store.saveHistoryToPrefs(entries)
            }
        }
    }
}
