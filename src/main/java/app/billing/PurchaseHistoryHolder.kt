package app.billing

/**
 * Holds the process's purchase history service once billing has set it up; reading it before
 * then throws (see ConfigProviderSingleton).
 */
class PurchaseHistoryHolder {
    companion object {
        @JvmField
        val lock: Any = Any()

        @JvmField
        var instance: PurchaseHistoryService? = null
    }
}
