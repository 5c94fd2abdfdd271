package billing

/**
 * A listener action about one product's purchase state; [kind] picks what listeners are told.
 * Kind 4 tells purchase listeners that the product's purchase state changed.
 */
class BillingAction(
    private val kind: Int,
    private val product: Product,
    private val state: Any?,
) : (Any?) -> Unit {
    override fun invoke(listener: Any?) {
        when (kind) {
            4 -> (listener as? PurchaseListener)?.onPurchaseResult(ProductStateEvent(product, null))
        }
    }
}
