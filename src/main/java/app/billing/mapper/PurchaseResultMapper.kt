package app.billing.mapper

import billing.PurchaseState
import billing2.ProcessorState
import com.ixtenix.felis.billing.core.database.Purchase
import com.ixtenix.felis.billing.core.domain.InAppPurchase

/**
 * Turns a stored purchase into the store's form of it for the purchase history.
 */
object PurchaseResultMapper {
    /**
     * A purchase that is still a pending buy stays Pending; any other, and any purchase [verified]
     * by the verification server, counts as Purchased.
     */
    @JvmStatic
    fun map(purchase: Purchase, verified: Boolean): InAppPurchase =
        InAppPurchase(
            productId = purchase.productId,
            state = if (!verified && purchase.processorState == ProcessorState.BuyPending) PurchaseState.Pending else PurchaseState.Purchased,
            orderId = purchase.transactionId,
            token = purchase.token,
            details = purchase.payload,
        )
}
