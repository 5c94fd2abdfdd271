/*
 * Suspends the caller while a purchase flow for one product runs in the core's own scope; the
 * listener wrapping the continuation is what later resumes it.
 */
package app.billing2

import android.app.Activity
import billing.flow.BillingViewModel
import billing.flow.purchaseFlow
import app.billing.listener.ContinuationPurchaseListener
import billing.Product
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.launch

internal class BillingLauncher(
    private val product: Product,
    private val controller: BillingCore,
    private val activity: Activity,
) {
    suspend fun run(): Unit = suspendCancellableCoroutine { continuation ->
        val listener = ContinuationPurchaseListener(continuation)
        try {
            // Set before launching so a sync pass can tell that a purchase is waiting on an
            // activity result; if the cast below fails, the caller is resumed with that error.
            controller.awaitingIntentResult = true
            controller.showProgressDialog()
            val billingCore = controller as BillingViewModel
            billingCore.scope.launch {
                purchaseFlow(billingCore, product, activity, listener)
            }
        } catch (e: Throwable) {
            continuation.resumeWithException(e)
        }
    }
}
