package app.billing.status

import com.ixtenix.felis.billing.core.database.Purchase
import com.ixtenix.felis.billing.core.domain.InAppProductDetails

/**
 * A product's details with the stored purchase of it, if any.
 */
data class PurchaseStatus(
    val details: InAppProductDetails,
    val purchase: Purchase?,
)

fun InAppProductDetails.toPurchaseStatus(purchase: Purchase?): PurchaseStatus = PurchaseStatus(this, purchase)
