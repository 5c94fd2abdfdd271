package app.billing2

import android.content.Context
import app.billing.history.PurchaseHistoryStore
import app.json.JsonParser2
import app.remoteconfig.AppConfig
import com.ixtenix.felis.billing.core.repository.HistoryRepository
import com.ixtenix.felis.billing.core.worker.VerificationBackgroundWorker
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The paid-user restore: once per install, the verified purchases kept in the preferences history
 * whose products the loaded list shows without a purchase are verified again in the background
 * (the verification worker, restoring from history), so a paid user keeps the paid status.
 */
class PurchaseService internal constructor(
    private val context: Context,
    config: AppConfig,
    private val jsonParser: JsonParser2,
    private val historyStore: PurchaseHistoryStore,
    private val preferences: PreferencesStore,
    private val dispatcher: CoroutineDispatcher,
) {

    suspend fun syncPurchases(purchases: List<PurchaseUpdate>) {
        val billingPreferences = preferences as BillingPreferences
        @Suppress("UNCHECKED_CAST")
        val restored = withContext(
            dispatcher,
            PaidUserRestoreCheck(billingPreferences, null) as suspend CoroutineScope.() -> Boolean
        )
        if (restored || purchases.isEmpty()) return

        val unpurchased = purchases.filter { it.purchaseInfo == null }.map { it.product.id }.toSet()
        val history = historyStore.mutex.withLock { historyStore.getHistoryFromPrefs() }
        verifyPurchases(history.filter { it.details.productId in unpurchased })
        suspendCoroutineUninterceptedOrReturn<Any?> { billingPreferences.markRestoreCompleted(it) }
    }

    private fun verifyPurchases(entries: List<HistoryRepository.PrefsEntry>) {
        for (entry in entries) {
            VerificationBackgroundWorker.enqueue(context, jsonParser, entry.details, entry.purchase, true)
        }
    }
}
