package purchases

import billing.Product
import billing.ProductPurchaseResult
import billing.PurchaseListener
import purchase.PurchaseEvent

/**
 * Tells one purchase listener that [product]'s purchase came back from the store, with the
 * purchase's details ([receipt]); the details' state tells whether it is bought or still pending.
 */
class PurchaseCompletedAction(
    private val product: Product,
    private val receipt: PurchaseEvent,
) : (Any?) -> Unit {
    override fun invoke(listener: Any?) {
        (listener as PurchaseListener).onPurchaseResult(ProductPurchaseResult(product, receipt))
    }
}
