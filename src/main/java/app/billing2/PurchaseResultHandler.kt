/*
 * Records a completed or pending in-app purchase: it looks up the product by id, saves the
 * purchase with the product's type and its stored developer payload, and logs a pending or
 * successful event only if saving worked. Progress is hidden and the stored purchase state is
 * cleared for the product id in every case, including failures.
 */
package app.billing2

import com.ixtenix.felis.billing.core.domain.InAppPurchase
import app.billing.events.PurchaseEvent
import app.billing.history.PurchaseRepositoryImpl
import billing.PurchaseState
import kotlinx.coroutines.withContext

internal class PurchaseResultHandler(
    private val controller: BillingCore,
    private val result: InAppPurchase,
) {

    suspend fun run() {
        val productId = result.productId

        // Any failure inside, such as a missing product or a failed save, is swallowed: no event
        // is logged, but the cleanup at the end still runs.
        runCatching {
            val productRepository = controller.productRepository
            val product = productRepository.findProductByIdCoroutine(productId)
            if (product == null) {
                throw Exception("product not found for purchase '$result'")
            }

            val purchaseRepository = controller.purchaseRepository as PurchaseRepositoryImpl
            val productType = product.type
            // Read here, ahead of the clearPurchase call at the end of run.
            val developerPayload = controller.stateStore.getPayload(result.productId)
            withContext(purchaseRepository.scope.coroutineContext) {
                purchaseRepository.savePurchase(result, productType, developerPayload)
            }
        }.onSuccess {
            // Any state other than Pending counts as successful, and a missing orderId is logged
            // as an empty action.
            when (result.state) {
                PurchaseState.Pending -> {
                    controller.analytics.logEvent(
                        PurchaseEvent(
                            category = "iap",
                            metric = "on-buy-pending",
                            reportImmediately = true,
                            action = result.orderId ?: "",
                            label = productId,
                            nonInteraction = result.details
                        )
                    )
                }

                else -> {
                    controller.analytics.logEvent(
                        PurchaseEvent(
                            category = "iap",
                            metric = "on-buy-successful",
                            reportImmediately = true,
                            action = result.orderId ?: "",
                            label = productId,
                            nonInteraction = result.details
                        )
                    )
                }
            }
        }
        controller.hideProgressDialog()
        controller.stateStore.clearPurchase(productId)
    }
}
