package app.billing.coroutines

import com.ixtenix.felis.billing.core.BillingResultListener
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes a coroutine waiting for a store call with the call's result or error; an outcome that
 * arrives after the coroutine was cancelled is dropped.
 */
class ContinuationCallback<T>(
    private val continuation: CancellableContinuation<T>,
) : BillingResultListener {
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        if (continuation.isActive) {
            continuation.resume(result as T)
        }
    }

    override fun onError(error: Throwable) {
        if (continuation.isActive) {
            continuation.resumeWithException(error)
        }
    }
}
