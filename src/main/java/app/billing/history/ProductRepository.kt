package app.billing.history

import billing.Product
import com.ixtenix.felis.billing.core.domain.InAppProductDetails

/**
 * The products the app follows and the store's details of them.
 */
interface ProductRepository {
    /** The followed product with [productId], or null. */
    suspend fun findProductByIdCoroutine(productId: String): Product?

    /** The store's details of the product with [productId], or null when not loaded. */
    suspend fun findProductDetailsByIdCoroutine(productId: String): InAppProductDetails?
}
