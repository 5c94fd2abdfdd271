package billing;

/**
 * State of a purchase as the store reports it: paid, or waiting for the payment to complete.
 */
public enum PurchaseState {
    Purchased,
    Pending
}
