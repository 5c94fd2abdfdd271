package app.billing2

import billing.ConfigApi
import billing.ProductPurchaseResult
import billing.PurchaseListener
import billing.PurchaseState
import billing.PurchaseWithDetails
import kotlinx.coroutines.launch

/**
 * The paid-user side of the purchase results: a product bought (not just pending) makes the user
 * paid. Like the product-list listener, it never clears the status.
 */
internal class CompletedRunsListener(private val paidUserManager: PaidUserManager) : PurchaseListener {
    override fun onPurchaseResult(api: ConfigApi) {
        val details = when (api) {
            is ProductPurchaseResult -> api.details
            is PurchaseWithDetails -> api.details
            else -> null
        }
        if (details?.state == PurchaseState.Purchased) {
            paidUserManager.scope.launch { paidUserManager.setPaid(true) }
        }
    }
}
