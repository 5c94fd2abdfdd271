package app.billing.history

/**
 * Verifies purchase receipts with the verification server.
 */
interface ReceiptVerifier
