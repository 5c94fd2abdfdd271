package app.billing

import app.billing.history.PurchaseHistory
import javax.inject.Provider

/**
 * Gives out the purchase history.
 */
class PurchaseHistoryService(
    @JvmField val purchaseHistoryProvider: Provider<PurchaseHistory>,
)
