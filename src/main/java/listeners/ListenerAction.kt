package listeners

import billing.ProductPurchase
import billing.PurchaseListener
import com.ixtenix.felis.billing.core.domain.InAppProductDetails
import purchase.PurchaseEvent

/**
 * Tells one purchase listener about a purchase; [kind] picks how. Kind 5 reports a bought product
 * with the purchase's details.
 */
class ListenerAction(
    private val kind: Int,
    private val product: InAppProductDetails,
    private val purchase: PurchaseEvent,
) : (Any?) -> Unit {
    override fun invoke(listener: Any?) {
        when (kind) {
            5 -> (listener as PurchaseListener).onPurchaseResult(ProductPurchase(product, purchase))
        }
    }
}
