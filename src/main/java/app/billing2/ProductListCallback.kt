/*
 * Adapts a two-argument function reference so that either billing core can start a product-list
 * request. The variant picks the order core or the store core, and the call launches the matching
 * continuation in that core's scope. It returns Unit at once, and the list and callback pass
 * through unchanged, leaving the result to the launched continuation.
 */
package app.billing2

import app.billing.coroutines.ContinuationCallback
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import orderbilling.OrderBillingCore
import orderbilling.OrderProductListContinuation
import storebilling.StoreBillingCore
import storebilling.StoreProductListContinuation

class ProductListCallback(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val variant: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Variant 0 selects the order core; every other value, negatives included, falls to the
        // store core.
        when (variant) {
            0 -> {
                // Both arguments are unchecked casts, so a caller must pass a List and then a
                // ContinuationCallback.
                val products = p1 as List<*>
                val callback = p2 as ContinuationCallback<*>
                // receiver is the bound receiver given to the constructor; one of the wrong core
                // type makes this cast throw.
                return (receiver as OrderBillingCore).run {
                    val s = scope
                    s.launch(block = OrderProductListContinuation(this, products, callback))
                    return@run Unit
                }
            }
            else -> {
                val products = p1 as List<*>
                val callback = p2 as ContinuationCallback<*>
                return (receiver as StoreBillingCore).run {
                    val s = scope
                    s.launch(block = StoreProductListContinuation(this, products, callback))
                    return@run Unit
                }
            }
        }
    }
}
