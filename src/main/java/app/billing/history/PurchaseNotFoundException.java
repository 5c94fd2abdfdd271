package app.billing.history;

/**
 * Checked exception with a fixed message. It carries no purchase id.
 */
public final class PurchaseNotFoundException extends Exception {
    public PurchaseNotFoundException() {
        super("Purchase is not updated or does not exists");
    }
}
