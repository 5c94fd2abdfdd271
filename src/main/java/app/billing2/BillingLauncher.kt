package app.billing2

import android.app.Activity
import app.billing.impl.BillingCoreImpl
import billing.flow.PurchaseFlowCoroutine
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
    /**
     * Suspends until the listener resumes the continuation. The flow itself runs in the core's
     * scope, not in this coroutine.
     */
    suspend fun run(): Unit = suspendCancellableCoroutine { continuation ->
        val listener = ContinuationPurchaseListener(continuation)
        try {
            // Set before the flow starts, so a sync job run after the purchase screen waits the
            // longer timeout.
            controller.awaitingIntentResult = true
            controller.showProgressDialog()
            val billingCore = controller as BillingCoreImpl
            billingCore.scope.launch {
                PurchaseFlowCoroutine(billingCore, product, activity, listener).run()
            }
        } catch (e: Throwable) {
            // A failure while starting resumes the caller with the exception instead of leaving it
            // suspended.
            continuation.resumeWithException(e)
        }
    }
}
