package app.purchase

import billing.PurchaseState
import billing.china.product.ChinaProductDetails
import com.ixtenix.felis.billing.china.repository.ChinaPendingPurchase
import com.ixtenix.felis.billing.core.domain.InAppPurchase

/**
 * A vivo payment that the store reported paid: [orderId] is vivo's transaction number, and the
 * game's own order number is kept as the token.
 */
internal fun ChinaProductDetails.mapToInAppPurchase(orderId: String?): InAppPurchase =
    InAppPurchase(
        productId = details.id,
        state = PurchaseState.Purchased,
        orderId = orderId,
        token = transactionId,
    )

/**
 * A payment that was started but whose result never arrived: still pending until the store says
 * otherwise.
 */
fun mapToInAppPurchase(pending: ChinaPendingPurchase): InAppPurchase =
    InAppPurchase(
        productId = pending.productId,
        state = PurchaseState.Pending,
        orderId = null,
        token = pending.transactionId,
    )
