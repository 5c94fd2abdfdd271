package ad.factory;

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
        return ObserverRegistry.register(lifecycleObserver, "lifecycleObserver", lifecycleObserver, false);
    }
}
