package app.billing2

import com.ixtenix.felis.billing.core.database.Purchase
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands what a purchase flow gives to the purchase processor. Kind 0 (the expired purchases that
 * CollectPurchasesContinuation passes on) processes each one as a changed purchase.
 */
internal class PurchaseProcessorCollector(
    private val processor: PurchaseProcessor,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> processor.processPurchase(value as Purchase)
        }
    }
}
