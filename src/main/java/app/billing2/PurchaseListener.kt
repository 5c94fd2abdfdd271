/*
 * Handles loaded purchase updates on the manager's scope. If the user is not yet marked paid and
 * any update has purchase info with no error, it marks them paid. It then passes every update to
 * the restore service's sync.
 */
package app.billing2

import billing.ProductListListener
import kotlinx.coroutines.launch

internal class PurchaseListener(private val paidUserManager: PaidUserManager) : ProductListListener {
    override fun onProductsLoaded(list: List<Any?>) {
        @Suppress("UNCHECKED_CAST")
        val purchases = list as List<PurchaseUpdate>
        paidUserManager.scope.launch {
            with(paidUserManager) {
                if (!sharedPreferences.get().getBoolean("PaidUser.isPaidUser", false)) {
                    if (purchases.any { val info = it.purchaseInfo; info != null && info.error == null })
                        setPaid(true)
                }

                paidUserRestore.get().syncPurchases(purchases)
            }
        }
    }
}
