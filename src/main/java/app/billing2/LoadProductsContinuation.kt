/*
 * Stores a requested product list, loads it through the component's product loader and, on
 * success, queues a call to each registered product-list listener through the purchase notifier.
 * It then cancels any running processing job and, using the processor's lock and ready flag,
 * launches purchase processing at most once.
 */
package app.billing2

import billing.Product
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.billing.history.PurchaseRepository
import app.coroutines.forEachSynchronized
import app.coroutines.replaceAllSynchronized
import billing.ProductListListener

internal class LoadProductsContinuation(
    private val billingCore: BillingCore,
    private val products: List<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            (billingCore.productRepository as PurchaseRepository).purchases.replaceAllSynchronized(products as List<Product>)
            val svcComponent = billingCore.component
            val sync = svcComponent.productLoader()
            sync.load(products)
        }.onSuccess { loadedProducts ->
            billingCore.lastProducts = null
            billingCore.productsPending = true
            val notifier = billingCore.purchaseNotifier
            // Posting through the notifier means listeners wait while the notifier has a pending
            // purchase id, and run in order with other queued tasks.
            notifier.post(Runnable {
                notifier.pendingRuns.forEachSynchronized { (it as ProductListListener).onProductsLoaded(loadedProducts) }
            })
            val processor = billingCore.purchaseProcessor
            // The old job is cancelled before the ready check, so when ready is already true the
            // method returns with no processing job running.
            processor.processingJob?.cancel()
            processor.processingJob = null
            // Purchase processing is started only once.
            synchronized(processor) {
                if (processor.ready) {
                    return@onSuccess
                }
                processor.ready = true
            }
            // This line sits outside the synchronized block; only the call that switched ready
            // from false to true reaches it.
            processor.processingJob = processor.scope.launch { processor.ProcessPurchasesContinuation() }
        }.onFailure {
            billingCore.lastProducts = null
        }
    }
}
