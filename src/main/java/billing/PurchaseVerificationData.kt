package billing

/**
 * The outcome of verifying a purchase with the verification server.
 */
interface PurchaseVerificationData {
    /** Whether the server found the purchase valid. */
    val verified: Boolean

    /** The subscription's status as the server reported it; null for other products. */
    val subscriptionStatus: String?
}
