package purchase

import com.ixtenix.felis.billing.api.InAppProduct
import com.ixtenix.felis.billing.core.database.Purchase
import com.ixtenix.felis.billing.core.domain.InAppProductDetails

/**
 * A bought product: the store's details of the product together with the stored purchase.
 */
data class PurchaseDetails(
    val details: InAppProductDetails,
    val purchase: Purchase,
) : BillingProduct {
    override fun getId(): String = details.id

    override fun getType(): InAppProduct.InAppProductType = details.type
}
