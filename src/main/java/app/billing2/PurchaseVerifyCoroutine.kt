package app.billing2

import com.ixtenix.felis.billing.core.database.Purchase
import com.ixtenix.felis.billing.core.domain.InAppProductDetails
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resumeWithException

// Hands the purchase to the verification provider and suspends until its callback answers
suspend fun PurchaseProcessor.verifyPurchase(
    details: InAppProductDetails,
    purchase: Purchase,
    restored: Boolean,
): Any? =
    suspendCancellableCoroutine<String> { cont ->
        val callback = ContinuationCallback(cont)
        // Anything thrown while starting verification resumes the caller with that exception, so
        // it is never left suspended.
        try {
            // The payload is only passed on while the purchase has no verification data
            val payload = if (purchase.verificationData == null) purchase.payload else null
            // The answer comes back through the callback, which wraps cont.
            purchaseVerificationProvider.invoke(
                details,
                VerificationPayloadFactory.create(purchase, restored),
                payload,
                callback
            )
        } catch (e: Throwable) {
            cont.resumeWithException(e)
        }
    }
