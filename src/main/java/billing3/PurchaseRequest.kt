/*
 * Immutable holder of a product's details, the purchase callback, and the purchase's token, order
 * id, payload and signature strings.
 */
package billing3

import com.ixtenix.felis.billing.core.domain.InAppProductDetails
import com.ixtenix.felis.billing.core.domain.InAppPurchase

class PurchaseRequest(
    val productDetails: InAppProductDetails,
    val callback: InAppPurchase,
    val sku: String,
    val purchaseToken: String,
    val orderId: String,
    val developerPayload: String,
    val signature: String,
)
