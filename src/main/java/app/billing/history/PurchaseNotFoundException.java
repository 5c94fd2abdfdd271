package app.billing.history;

/**
 * Checked exception for a purchase that is gone from the store. It carries no purchase id; the
 * no-argument form has a fixed message, the other says why and keeps the cause.
 */
public final class PurchaseNotFoundException extends Exception {
    public PurchaseNotFoundException() {
        super("Purchase is not updated or does not exists");
    }

    public PurchaseNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
