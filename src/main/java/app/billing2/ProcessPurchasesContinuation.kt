/*
 * Processes purchases in order: stored ones first, then those queued in pendingPurchases, then
 * each update from purchaseUpdates as it arrives.
 */
package app.billing2

import android.database.sqlite.SQLiteException
import app.billing.history.PurchaseRepositoryImpl
import com.ixtenix.felis.billing.core.database.Purchase
import kotlinx.coroutines.withContext

suspend fun PurchaseProcessor.ProcessPurchasesContinuation() {
    val purchases = try {
        val repository = purchaseRepository as PurchaseRepositoryImpl
        withContext(repository.scope.coroutineContext) {
            repository.loadStoredPurchases()
        }
    } catch (e: SQLiteException) {
        return
    }

    for (purchase in purchases) {
        initPurchase(purchase)
        processPurchase(purchase)
    }

    // The queue is copied and cleared under its lock, so each queued purchase is processed once.
    val pending: ArrayList<Purchase>
    synchronized(pendingPurchases) {
        pending = ArrayList(pendingPurchases)
        pendingPurchases.clear()
    }
    for (purchase in pending) {
        processPurchase(purchase)
    }

    (purchaseRepository as PurchaseRepositoryImpl).purchaseUpdates.collect { processPurchase(it) }
}
