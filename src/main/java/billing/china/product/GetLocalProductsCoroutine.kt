/*
 * Records the requested products, then returns details only for those with local info, silently
 * dropping the rest.
 */
package billing.china.product

import billing.Product
import com.ixtenix.felis.billing.core.domain.InAppProductDetails

internal suspend fun ChinaProductRepository.getLocalProductsCoroutine(products: List<Product>): List<InAppProductDetails> {
    loadedProducts = products

    return products
        .mapNotNull { getLocalProduct(it)?.details }
}
