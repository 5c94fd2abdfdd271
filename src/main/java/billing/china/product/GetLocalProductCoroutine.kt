package billing.china.product

import billing.Product

/**
 * Throws IllegalArgumentException when the product is not found locally and never returns null.
 */
internal suspend fun ChinaProductRepository.getLocalProductCoroutine(product: Product): ChinaProductDetails {
    val productDetails = getLocalProduct(product)
        ?: throw IllegalArgumentException("Product '${product.id}' is not loaded")

    return productDetails
}
