package app.billing.util

import billing.PurchaseState
import billing2.ProcessorState
import com.ixtenix.felis.billing.core.database.Purchase
import purchase.PurchaseEvent

/**
 * The stored purchase as listeners are told about it. A purchase counts as acknowledged once it
 * was confirmed on the store; the stand-in stores have no test mode, so none is a sandbox one.
 */
fun Purchase.toPurchaseInfo(): PurchaseEvent =
    PurchaseEvent(
        orderId = transactionId,
        token = token,
        state = if (processorState == ProcessorState.BuyPending) PurchaseState.Pending else PurchaseState.Purchased,
        acknowledged = processorState == ProcessorState.ConfirmedOnStore,
        sandbox = false,
    )
