package billing.china.product

import billing.Product
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Throws IllegalArgumentException when the product is not found locally and never returns null.
 */
internal suspend fun ChinaProductRepository.getLocalProductCoroutine(product: Product): ChinaProductDetails {
    val productDetails = getLocalProduct(product)
        ?: throw IllegalArgumentException("Product '${product.id}' is not loaded")

    return productDetails
}

/**
 * The local info of [product] on the repository's dispatcher, or null when there is none.
 */
internal suspend fun ChinaProductRepository.getLocalProduct(product: Product): ChinaProductDetails? =
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        ChinaProductRepository.`_access$getLocalProduct`(this, product, continuation)
    } as ChinaProductDetails?
