/*
 * Runs one purchase by loading the Vivo config and the local product details, each on its own
 * context, then starting payment with both. On success it notifies the callback, clears the
 * purchasing flag and a matching timeout, and launches handling of the purchase. On failure it
 * reports the error and posts an error state.
 */
package billing.flow

import com.ixtenix.felis.billing.core.BillingResultListener
import android.app.Activity
import app.billing2.PurchaseResultHandler
import billing.Product
import billing.State
import billing.china.product.getLocalProductCoroutine
import com.ixtenix.felis.billing.vivo.repository.VivoConfig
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
    callback: BillingResultListener
) {
    // Exceptions from any of the three steps are caught and sent to onFailure instead of reaching
    // the caller.
    runCatching {
        // Load Vivo config
        @Suppress("UNCHECKED_CAST")
        val config = withContext(
            viewModel.configDeps.dispatcher,
            LoadVivoConfigLambda(viewModel.configDeps, null) as suspend CoroutineScope.() -> VivoConfig
        )

        // Get local product details
        val productDetails = withContext(viewModel.productInfoRepository.productInfoApi) {
            viewModel.productInfoRepository.getLocalProductCoroutine(purchaseData)
        }

        // Start payment
        viewModel.paymentLauncher.startPayment(
            activity,
            productDetails,
            config,
            viewModel.preferences
        )
    }.onSuccess { purchase ->
        callback.onSuccess(Unit)
        // Only the success path clears this flag, so the failure path leaves it unchanged.
        viewModel.purchasingFlag.set(false)

        // Clear timeout
        viewModel.purchaseTimeout?.let { task ->
            val handler = viewModel.handler
            // A purchase with a null productId removes any pending timeout, while otherwise only a
            // matching task is removed, so a task for "a" stays posted when "b" is bought.
            if (purchase.productId == null || task.productId == purchase.productId) {
                handler.removeCallbacks(task)
            }
        }
        // The field is cleared even when the task stays posted on the handler.
        viewModel.purchaseTimeout = null

        // Handle the completed purchase
        viewModel.scope.launch {
            // The handler is launched and not awaited, so purchaseFlow returns before it finishes.
            PurchaseResultHandler(viewModel, purchase).run()
        }
    }.onFailure { exception ->
        callback.onError(exception)
        viewModel.postState(State.Error(exception))
    }

    // Clean up pending purchases
    val prefs = viewModel.preferences
    // This cleanup runs after either outcome and drops the last stored entry, so three entries
    // become two. An empty list is left as it is and is not saved.
    if (prefs.load().isNotEmpty()) {
        prefs.load().remove(prefs.load().last())
        prefs.save()
    }
}
