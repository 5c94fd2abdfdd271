package app.billing.listener

import com.ixtenix.felis.billing.core.BillingResultListener
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the waiting purchase launch when the flow ends: normally on success, with the error on
 * failure. Only the first outcome counts.
 */
class ContinuationPurchaseListener(
    private val continuation: CancellableContinuation<Unit>,
) : BillingResultListener {
    override fun onSuccess(result: Any?) {
        if (continuation.isActive) {
            continuation.resume(Unit)
        }
    }

    override fun onError(error: Throwable) {
        if (continuation.isActive) {
            continuation.resumeWithException(error)
        }
    }
}
