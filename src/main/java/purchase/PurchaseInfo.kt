package purchase

/**
 * A product's purchase as the loaded product list carries it; error says why it does not count
 * (yet), null when it does.
 */
data class PurchaseInfo(
    val purchase: PurchaseEvent,
    val error: String?,
)
