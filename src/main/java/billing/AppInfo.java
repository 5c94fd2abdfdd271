package billing;

/**
 * Listener for products, registered with BillingService.addProductListener.
 */
public interface AppInfo {
}
