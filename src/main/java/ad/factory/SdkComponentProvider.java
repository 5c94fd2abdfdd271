package ad.factory;

import felis.di.ServiceLocator;

/**
 * Calls ServiceLocator.getComplianceState() on every get() and returns its result unchecked.
 */
public final class SdkComponentProvider implements dagger.internal.Factory {
    @Override
    public Object get() {
        return ServiceLocator.getComplianceState();
    }
}
