package app.billing2

/**
 * What PurchaseGuard is handed out as; no caller reads a member of it.
 */
interface PurchaseGuardContract
