package ad.factory;

import app.adcache.AdUnitQueue;
import lifecycle.AppLifecycleHolder;
import registry.ObserverRegistry;

public final class LifecycleSuspendableProvider implements dagger.internal.Factory {
    public final javax.inject.Provider lifecycleProvider;

    public LifecycleSuspendableProvider(javax.inject.Provider lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public Object get() {
        AppLifecycleHolder lifecycleHolder = (AppLifecycleHolder)lifecycleProvider.get();
        // Unlike the other lifecycle providers in this package, this one passes true as the last
        // flag.
        // The unit's ad storage, over the app lifecycle holder it reports to.
        ObserverRegistry.register(lifecycleHolder, "lifecycleObserver", lifecycleHolder, true);
        return new AdUnitQueue(lifecycleHolder, true);
    }
}
