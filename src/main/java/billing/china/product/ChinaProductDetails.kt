/*
 * Builds the in-app details and payment fields for one China product from its loaded info, all
 * computed once at construction.
 */
package billing.china.product

import billing.Product
import com.ixtenix.felis.billing.china.repository.ChinaProductInfo
import com.ixtenix.felis.billing.core.domain.InAppProductDetails
import java.util.UUID

internal data class ChinaProductDetails(
    val product: Product,
    val productInfo: ChinaProductInfo
) {
    val details: InAppProductDetails
    val productTitle: String
    val transactionId: String
    val priceInFen: Int
    val currency: String
    val currencyCode: String

    init {
        with(productInfo) {
            details = InAppProductDetails(
                id = product.id,
                type = product.type,
                priceText = "¥$price",
                price = price.toDouble(),
                offerToken = null,
                nextAt = null,
                currencyCode = "CNY",
                subscriptionPeriodInIso = productName
            )
            productTitle = dashboardId
            // A new random id is made per instance, so each instance gets its own transaction id.
            transactionId = UUID.randomUUID().toString()
            // Scales price by 100, e.g. 12 yuan gives 1200 fen.
            priceInFen = price.toInt() * 100
            // Both currency and currencyCode take productName, which also fills
            // subscriptionPeriodInIso above.
            currency = productName
            currencyCode = productName
        }
    }
}
