package billing.flow

import com.ixtenix.felis.billing.core.BillingResultListener
import android.content.SharedPreferences
import androidx.core.content.edit
import app.purchase.mapToInAppPurchase
import auth.UserSession
import billing.PurchaseState
import com.ixtenix.felis.billing.core.domain.InAppPurchase
import kotlinx.coroutines.withContext
import vivo.billing.restoreChinaPurchases

// Process China purchases and fetch data
/**
 * Coroutine: Process China purchases and restore
 */
suspend fun chinaPurchaseRestore(
    viewModel: BillingViewModel,
    purchases: List<InAppPurchase>,
    callback: BillingResultListener
) {
    runCatching {
        // With no session token the block yields null, so the callback gets only the Purchased
        // items of the given purchases.
        val userId = UserSession.currentToken() ?: return@runCatching null

        // Get pending purchases from storage
        val pendingPurchases = viewModel.preferences.load().map { mapToInAppPurchase(it) }

        // Combine with current purchases
        val allPurchases = mutableListOf<InAppPurchase>().apply {
            // The given purchases come first, then the stored pending ones, so the restore covers
            // both.
            addAll(purchases)
            addAll(pendingPurchases)
        }

        // Restore all
        withContext(viewModel.repository.dispatcher) {
            restoreChinaPurchases(
                viewModel.repository,
                BillingViewModel.`_access$getContext`(viewModel),
                userId,
                allPurchases
            )
        }
    }.onSuccess { restored ->
        val restoredList = restored ?: emptyList()

        // Keep only the purchased items of the given purchases
        val newPurchases = purchases.filter { it.state == PurchaseState.Purchased }

        // Restored items come first, then the Purchased entries of the given list.
        callback.onSuccess(restoredList + newPurchases)
    }.onFailure { exception ->
        callback.onError(exception)
    }

    // Clear pending purchases
    viewModel.preferences.load().clear()
    // This runs after success or failure. It empties the loaded list and also removes the stored
    // key.
    val sharedPrefs = viewModel.preferences.preferences.get() as SharedPreferences
    sharedPrefs.edit { remove("BillingChinaPreferences.pendingPurchase") }
}
