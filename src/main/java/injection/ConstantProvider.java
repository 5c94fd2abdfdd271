/*
 * Dagger factory that returns the single BillingManager.INSTANCE on every get.
 */
package injection;

import billing.BillingManager;

public final class ConstantProvider implements dagger.internal.Factory {
    @Override
    public Object get() {
        return BillingManager.INSTANCE;
    }
}
