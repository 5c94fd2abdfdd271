/*
 * Adapts a four-argument function reference into a purchase verification on the order billing
 * core. It wraps the order token in a JSON object, builds a verification request from the product
 * details, the purchase event and the token, and launches the verify continuation in the
 * verifier's own scope. It returns Unit at once, and the outcome arrives through the callback.
 */
package app.billing2

import app.billing.coroutines.ContinuationCallback
import com.ixtenix.felis.billing.core.domain.InAppProductDetails
import app.json.MoshiJsonConverter
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import orderbilling.OrderBillingCore
import purchase.PurchaseEvent
import app.billing.history.PurchaseVerifier
import repository.VerifyPurchaseContinuation
import billing3.VerificationRequest

class VerifyPurchaseHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val product = p1 as InAppProductDetails
        val purchase = p2 as PurchaseEvent
        // The token may be null and is passed into the request as it stands.
        val token = p3 as String?
        val callback = p4 as ContinuationCallback<*>
        return (receiver as OrderBillingCore).run {
            val parser = jsonParser
            // The event's token is stored under the cpOrderNumber key, so the JSON is a single
            // object with that one field.
            val pairs = mapOf("cpOrderNumber" to purchase.token)
            // The parser must be a MoshiJsonConverter, or this cast throws.
            val json = (parser as MoshiJsonConverter).toJson(Map::class.java, pairs)
            val request = VerificationRequest(
                product,
                purchase,
                token,
                null,
                null,
                null,
                json
            )
            val verificationRepo = verificationRepository
            // Each call fetches the verifier through get(), and it must be a PurchaseVerifier, or
            // the cast throws.
            val repo = verificationRepo.get() as PurchaseVerifier
            repo.scope.launch(block = VerifyPurchaseContinuation(repo, request, callback))
            return@run Unit
        }
    }
}
