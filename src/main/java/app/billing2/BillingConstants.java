/*
 * Holds one shared PlaceholderProvider, created when the class loads.
 */
package app.billing2;

public abstract class BillingConstants {
    public static final PlaceholderProvider PROVIDER = new PlaceholderProvider();
}
