package ad.factory;

import app.adcache.AdUnitQueue;
import lifecycle.AppLifecycleHolder;
import registry.ObserverRegistry;

public final class LifecycleGuardProvider implements dagger.internal.Factory {
    public final javax.inject.Provider lifecycleProvider;

    public LifecycleGuardProvider(javax.inject.Provider lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public Object get() {
        AppLifecycleHolder lifecycleHolder = (AppLifecycleHolder)lifecycleProvider.get();
        // Both holder arguments get the same holder, labelled "lifecycleObserver", with false as
        // the flag.
        // The unit's ad storage, over the app lifecycle holder it reports to.
        ObserverRegistry.register(lifecycleHolder, "lifecycleObserver", lifecycleHolder, false);
        return new AdUnitQueue(lifecycleHolder, false);
    }
}
