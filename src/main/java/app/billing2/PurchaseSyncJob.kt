/*
 * Runs a sync pass only while the held activity is at least resumed. When no intent result is
 * awaited and products are pending, it syncs the purchase repository against the followed
 * products. Then, if a purchase is in progress and no timeout exists yet, it posts a
 * PurchaseTimeoutTask on the core's handler. It ends by clearing the awaiting-intent flag.
 */
package app.billing2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.billing.history.PurchaseRepository
import app.billing.history.purchaseSync
import billing.Product
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

internal class PurchaseSyncJob(
    private val controller: BillingCore,
) {

    suspend fun run() {
        // A missing reference or a cleared weak reference gives null, so the whole pass is
        // skipped.
        val activity = (controller.activityRef?.d as WeakReference<*>?)?.get() as FragmentActivity?
        if (activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) != true) {
            return
        }

        // Errors from the sync are swallowed so that the timeout scheduling below still runs.
        runCatching {
            if (!controller.awaitingIntentResult && controller.productsPending) {
                // Resolves immediately to false
                val shouldInvalidate = suspendCancellableCoroutine<Boolean> { continuation ->
                    try {
                        continuation.resume(false)
                    } catch (e: Throwable) {
                        continuation.resumeWithException(e)
                    }
                }
                if (shouldInvalidate) {
                    controller.invalidateProducts()
                    // Returns without scheduling the purchase timeout below
                    return
                }
                val purchaseRepository = controller.purchaseRepository
                val productRepository = controller.productRepository
                val followedProducts = ArrayList((productRepository as PurchaseRepository).purchases)
                purchaseRepository.purchaseSync(followedProducts as List<Product>)
            }
        }

        if (controller.purchasingFlag.get() && controller.purchaseTimeout == null) {
            val notifier = controller.purchaseNotifier
            val purchasingProductId = notifier.pendingId
            if (purchasingProductId != null) {
                val timeoutRunnable = PurchaseTimeoutTask(controller, notifier, purchasingProductId)
                // The delay is ten seconds while still waiting on the purchase intent's result and
                // one second otherwise. The task is stored in purchaseTimeout so that a later pass
                // does not post a second one.
                val timeoutMillis = if (controller.awaitingIntentResult) 10_000L else 1_000L
                controller.handler.postDelayed(timeoutRunnable, timeoutMillis)
                controller.purchaseTimeout = timeoutRunnable
            }
        }
        controller.awaitingIntentResult = false
    }
}
