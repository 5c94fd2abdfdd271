/*
 * Holds one shared ConstantProvider, so every user gets BillingManager.INSTANCE from the same
 * factory.
 */
package injection;

public abstract class Providers {

    public static final ConstantProvider defaultProvider = new ConstantProvider();

}
