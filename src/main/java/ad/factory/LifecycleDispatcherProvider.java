package ad.factory;

import app.adcache.AdUnitQueue;
import lifecycle.AppLifecycleHolder;
import registry.ObserverRegistry;

public final class LifecycleDispatcherProvider implements dagger.internal.Factory {
    public final javax.inject.Provider lifecycleProvider;

    public LifecycleDispatcherProvider(javax.inject.Provider lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public Object get() {
        AppLifecycleHolder lifecycleHolder = (AppLifecycleHolder)lifecycleProvider.get();
        // The holder is passed twice under the "lifecycleObserver" label, with false as the last
        // flag.
        // The unit's ad storage, over the app lifecycle holder it reports to.
        ObserverRegistry.register(lifecycleHolder, "lifecycleObserver", lifecycleHolder, false);
        return new AdUnitQueue(lifecycleHolder, false);
    }
}
