/*
 * Subscribes to the purchase flow held by the processor's service connection and feeds it through
 * a filter into a collector bound to the processor; the call suspends for as long as that flow
 * keeps emitting.
 */
package app.billing2

import kotlinx.coroutines.CoroutineScope
import app.billing.history.PurchaseRepositoryImpl

internal class CollectPurchasesContinuation(
    private val processor: PurchaseProcessor
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The connection must be a PurchaseRepositoryImpl, or this cast throws ClassCastException.
        val purchases = (processor.serviceConnection as PurchaseRepositoryImpl).purchases
        val collector = PurchaseProcessorCollector(processor, 0)
        // Only expired purchases reach the processor's collector.
        purchases.collect(PurchaseFilterCollector(collector, 0))
    }
}
