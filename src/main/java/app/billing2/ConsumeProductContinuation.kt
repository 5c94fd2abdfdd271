/*
 * Marks the stored purchase for one product as confirmed by the consumer, then logs a
 * provide-content sync event. The lookup and the update each run in the repository scope's
 * coroutine context. runCatching captures every failure, so no exception reaches the caller and
 * the event is logged only when both steps succeed.
 */
package app.billing2

import com.ixtenix.felis.billing.core.database.Purchase
import events.SyncResult
import app.billing.history.PurchaseNotFoundException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import billing2.ProcessorState
import billing.Product
import app.billing.history.PurchaseRepositoryImpl

internal class ConsumeProductContinuation(
    private val processor: BillingCore,
    private val product: Product
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            val repo = processor.purchaseRepository
            val productId = product.id
            val repoImpl = repo as PurchaseRepositoryImpl
            // A null lookup result becomes PurchaseNotFoundException, which ends the block, so the
            // state update and the analytics event are both skipped.
            val purchase: Purchase = withContext(repoImpl.scope.coroutineContext) {
                repoImpl.findPurchase(productId)
            } ?: throw PurchaseNotFoundException()

            val repo2 = processor.purchaseRepository as PurchaseRepositoryImpl
            withContext(repo2.scope.coroutineContext) {
                repo2.updatePurchaseState(purchase, ProcessorState.ConfirmedByConsumer)
            }
            // The purchase is the block's result so that onSuccess can read its transactionId.
            purchase
        }.onSuccess { purchase ->
            val analytics = processor.analytics
            val productId = product.id
            analytics.logEvent(
                SyncResult(
                    "iap",
                    "provide-content",
                    reportImmediately = true,
                    transactionId = purchase.transactionId,
                    productId = productId
                )
            )
        }
    }
}
