package ad.factory;

import app.adcache.AdUnitQueue;
import lifecycle.AppLifecycleHolder;
import registry.ObserverRegistry;

public final class LifecycleObserverProviderB implements dagger.internal.Factory {
    public final javax.inject.Provider lifecycleObserverSource;

    public LifecycleObserverProviderB(javax.inject.Provider lifecycleObserverSource) {
        this.lifecycleObserverSource = lifecycleObserverSource;
    }

    @Override // dagger.internal.Factory
    public Object get() {
        AppLifecycleHolder lifecycleObserver = (AppLifecycleHolder) this.lifecycleObserverSource.get();
        // The fetched holder is passed twice, as first and third argument, labelled
        // "lifecycleObserver" with false. The cast throws ClassCastException if the source yields
        // another type.
        // The splash unit's ad storage, over the app lifecycle holder it reports to.
        ObserverRegistry.register(lifecycleObserver, "lifecycleObserver", lifecycleObserver, false);
        return new AdUnitQueue(lifecycleObserver, false);
    }
}
