/*
 * Turns the processor's callback-based confirm-purchase action into one suspending call for a
 * single product and stored purchase, resumed through a ContinuationCallback.
 */
package app.billing2

import app.billing.coroutines.ContinuationCallback
import billing.Product
import com.ixtenix.felis.billing.core.database.Purchase
import kotlinx.coroutines.suspendCancellableCoroutine
import mappers.mapToInAppPurchase

internal class ConfirmPurchaseContinuation(
    private val processor: PurchaseProcessor,
    private val request: Product,
    private val purchase: Purchase
) : suspend () -> Unit {

    override suspend fun invoke() {
        suspendCancellableCoroutine<Unit> { cancellable ->
            val callback = ContinuationCallback(cancellable)
            try {
                // The !! throws when no confirm action is set; the catch below turns that, or any
                // throw from the action itself, into a failed resume rather than an uncaught
                // error.
                val provider = processor.confirmPurchaseAction!!
                provider.invoke(
                    request,
                    purchase.mapToInAppPurchase(),
                    callback
                )
            } catch (e: Throwable) {
                cancellable.resumeWith(Result.failure(e))
            }
        }
    }
}
