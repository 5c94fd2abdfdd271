package app.billing.history

/**
 * The player's purchase history, as the rest of the app is given it.
 */
interface PurchaseHistory
