package app.billing2

import app.coroutines.forEachSynchronized
import billing.Product
import billing.PurchaseListener
import billing.PurchaseProcessingFailed
import purchase.PurchaseEvent

/**
 * Tells every purchase listener that confirming (stage 1) or verifying (stage 2) [product]'s
 * purchase failed; [retried] is set when the failed run was a repeated attempt.
 */
internal class PurchaseFailureAction(
    private val owner: PurchaseNotifier,
    private val product: Product,
    private val event: PurchaseEvent,
    private val retried: Boolean,
    private val stage: Int,
) : Runnable {
    override fun run() {
        owner.completedRuns.forEachSynchronized {
            (it as PurchaseListener).onPurchaseResult(PurchaseProcessingFailed(product, event, retried, stage))
        }
    }
}
