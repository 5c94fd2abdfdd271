package ad.factory;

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
        return ObserverRegistry.register(lifecycleHolder, "lifecycleObserver", lifecycleHolder, true);
    }
}
