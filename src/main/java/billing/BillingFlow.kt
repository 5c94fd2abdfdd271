package billing

/**
 * How a purchase flow ended, as the billing core finishes it.
 */
sealed class BillingFlow {
    /** The flow failed with [error]; [reason] tells the store's reason when it gave one. */
    class Failure @JvmOverloads constructor(
        val error: Throwable,
        val reason: String? = null,
    ) : BillingFlow()
}
