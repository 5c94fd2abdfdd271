package ad.factory;

import app.adcache.AdUnitQueue;
import lifecycle.AppLifecycleHolder;
import registry.ObserverRegistry;

public final class LifecycleRegistrarProvider implements dagger.internal.Factory {
    public final javax.inject.Provider lifecycleProvider;

    public LifecycleRegistrarProvider(javax.inject.Provider lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public Object get() {
        AppLifecycleHolder lifecycleHolder = (AppLifecycleHolder)lifecycleProvider.get();
        // One holder serves as both holder arguments, labelled "lifecycleObserver", with the flag
        // false.
        // The unit's ad storage, over the app lifecycle holder it reports to.
        ObserverRegistry.register(lifecycleHolder, "lifecycleObserver", lifecycleHolder, false);
        return new AdUnitQueue(lifecycleHolder, false);
    }
}
