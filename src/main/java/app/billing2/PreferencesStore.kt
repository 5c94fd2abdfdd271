package app.billing2

/**
 * Where the purchase being made is remembered across the store's screens: its product id and
 * payload.
 */
interface PreferencesStore {
    /** Forgets the pending purchase, if it is the one for [productId]. */
    fun clearPurchase(productId: String)

    /** The payload saved with the pending purchase of [productId], or null. */
    fun getPayload(productId: String): String?
}
