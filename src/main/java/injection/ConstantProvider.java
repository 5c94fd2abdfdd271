package injection;

import billing.BillingManager;

public final class ConstantProvider implements sd.c {
    @Override
    public Object get() {
        // Every caller gets the same BillingManager instance.
        return BillingManager.INSTANCE;
    }
}
