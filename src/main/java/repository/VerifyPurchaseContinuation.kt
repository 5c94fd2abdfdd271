package repository

import app.billing.history.PurchaseVerifier
import billing3.VerificationRequest
import com.ixtenix.felis.billing.core.BillingResultListener
import com.ixtenix.felis.billing.core.domain.PurchaseVerificationDataImpl
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Verifies one purchase with the verification server, through the repository's API, and reports
 * the outcome to the callback. The server's answer carries data only when it could verify the
 * purchase; a subscription's status is the end of its term as the server gave it, so a renewal
 * reads as a changed status.
 */
class VerifyPurchaseContinuation(
    private val repository: PurchaseVerifier,
    private val request: VerificationRequest,
    private val callback: BillingResultListener,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = try {
            val body = PurchaseVerifier.`_access$createRequestBody`(repository, request)
            val query = repository.commonQueryParamsProvider.getQueryParameters(null)
                .mapValues { it.value.toString() }
            val response = repository.api.verifyReceipt(body, query)
            if (response == null) {
                PurchaseVerificationDataImpl(verified = false)
            } else {
                val expiration = PurchaseVerifier.`_access$getSubscriptionExpirationDate`(repository, request, response)
                PurchaseVerificationDataImpl(
                    verified = response.data != null,
                    subscriptionStatus = expiration?.toString(),
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // A failed call (no network, a server error, a body that could not be built) is the
            // callback's error, so the purchase stays unverified and is tried again later.
            callback.onError(e)
            return
        }
        callback.onSuccess(result)
    }
}
