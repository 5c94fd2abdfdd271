package mappers

import billing.PurchaseState
import billing2.ProcessorState
import com.ixtenix.felis.billing.core.database.Purchase
import com.ixtenix.felis.billing.core.domain.InAppPurchase

/**
 * The stored purchase as the store's purchase again, for confirming it on the store. Only a buy
 * still pending on the store is Pending.
 */
fun Purchase.mapToInAppPurchase(): InAppPurchase =
    InAppPurchase(
        productId = productId,
        state = if (processorState == ProcessorState.BuyPending) PurchaseState.Pending else PurchaseState.Purchased,
        orderId = transactionId,
        token = token,
        details = payload,
    )
