/*
 * Handles a failed purchase for whichever product id the notifier holds as pending: it notifies
 * that product's listeners, clears its stored purchase state and logs a failure event, then clears
 * the pending id and hides progress whether or not an id was pending.
 */
package app.billing2

import app.billing.events.PurchaseFailedEvent
import billing.BillingFlow
import kotlinx.coroutines.withContext

internal class PurchaseFailureHandler(
    private val controller: BillingCore,
    private val failure: BillingFlow.Failure,
) {

    suspend fun run() {
        val purchasingProductId = controller.purchaseNotifier.pendingId

        if (purchasingProductId != null) {
            val productRepository = controller.productRepository
            // If the id no longer maps to a product, listeners are skipped, but the stored state
            // is still cleared and the failure still logged.
            val product = productRepository.findProductByIdCoroutine(purchasingProductId)
            if (product != null) {
                val notifier = controller.purchaseNotifier
                notifier.notifyForProduct(product.id) { notifier.notifyPurchaseFailed(product, failure) }
            }
            controller.stateStore.clearPurchase(purchasingProductId)

            controller.analytics.logEvent(
                PurchaseFailedEvent(
                    category = "iap",
                    metric = "on-buy-failed",
                    reportImmediately = true,
                    action = purchasingProductId,
                    label = "failure(${failure.error.message})",
                    nonInteraction = failure.reason
                )
            )
        }

        controller.purchaseNotifier.clearPendingId(null)

        controller.hideProgressDialog()
    }
}
