package purchase

import billing.PurchaseState

/**
 * A purchase as the app's listeners and the verification request see it: the store's order id and
 * token, its state, whether the store has acknowledged it and whether it was made in the store's
 * test mode.
 */
data class PurchaseEvent(
    @JvmField val orderId: String?,
    @JvmField val token: String,
    @JvmField val state: PurchaseState,
    @JvmField val acknowledged: Boolean,
    @JvmField val sandbox: Boolean,
)
