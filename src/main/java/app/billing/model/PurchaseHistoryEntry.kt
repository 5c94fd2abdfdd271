package app.billing.model

import com.ixtenix.felis.billing.core.domain.InAppProductDetails
import com.ixtenix.felis.billing.core.domain.InAppPurchase

/**
 * One purchase of the player's history: the product's details and the purchase as the store
 * reports it.
 */
data class PurchaseHistoryEntry(
    val details: InAppProductDetails,
    val result: InAppPurchase,
)
