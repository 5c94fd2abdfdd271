package billing.flow

import callback.PurchaseCallback
import android.app.Activity
import app.billing2.PurchaseResultHandler
import billing.Product
import billing.State
import billing.china.product.GetLocalProductCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import vivo.billing.LoadVivoConfigLambda

/**
 * Coroutine: Execute purchase flow
 */
suspend fun CoroutineScope.purchaseFlow(
    viewModel: BillingViewModel,
    purchaseData: Product,
    activity: Activity,
    callback: PurchaseCallback
) {
    // Any exception from config loading, product lookup or payment goes to onFailure instead of
    // reaching the caller.
    runCatching {
        // Load Vivo config
        val config = withContext(viewModel.configRepository.dispatcher) {
            LoadVivoConfigLambda(viewModel.configRepository)
        }

        // Get local product details
        val productDetails = withContext(viewModel.productRepository.productInfoApi) {
            GetLocalProductCoroutine(viewModel.productRepository, purchaseData)
        }

        // Start payment
        viewModel.billingFlow.startPayment(
            activity,
            productDetails,
            config,
            viewModel.preferences
        )
    }.onSuccess { purchase ->
        callback.onSuccess(Unit)
        viewModel.purchasing.set(false)

        // Clear timeout
        viewModel.timeoutTask?.let { task ->
            val handler = viewModel.handlerLazy.value
            // A purchase with no productId clears whichever timeout is pending. Otherwise only a
            // timeout for the same product is removed.
            if (purchase.productId == null || task.productId == purchase.productId) {
                handler.removeCallbacks(task)
            }
        }
        // The reference is dropped even when the ids differ.
        viewModel.timeoutTask = null

        // Handle the completed purchase
        viewModel.scope.launch {
            PurchaseResultHandler(viewModel, purchase)
        }
    }.onFailure { exception ->
        callback.onError(exception)
        viewModel.postState(State.Error(exception))
    }

    // Clean up pending purchases
    val prefs = viewModel.preferences
    // This runs after both success and failure and removes only the last stored pending entry. The
    // empty check keeps last() from throwing.
    if (prefs.load().isNotEmpty()) {
        prefs.load().remove(prefs.load().last())
        prefs.save()
    }
}
