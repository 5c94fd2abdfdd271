package products

import billing.Product
import com.ixtenix.felis.billing.api.InAppProduct

/**
 * A product known only by its id and type, as the confirmation work rebuilds it from its input.
 */
data class ProductImpl(
    private val productId: String,
    private val productType: InAppProduct.InAppProductType,
) : Product {
    override fun getId(): String = productId

    override fun getType(): InAppProduct.InAppProductType = productType
}
