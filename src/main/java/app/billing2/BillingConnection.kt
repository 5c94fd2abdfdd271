package app.billing2

/**
 * The connection to the store's billing service: runs a block once connected.
 */
interface BillingConnection : PurchaseHandler {
    suspend fun <T> withConnection(block: suspend () -> T): T
}
