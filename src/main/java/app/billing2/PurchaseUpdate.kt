package app.billing2

import billing.Product
import purchase.PurchaseInfo

/**
 * One product of a loaded product list, as the product-list listeners get it: with its purchase
 * once it was bought.
 */
data class PurchaseUpdate(
    val product: Product,
    val purchaseInfo: PurchaseInfo?,
)
