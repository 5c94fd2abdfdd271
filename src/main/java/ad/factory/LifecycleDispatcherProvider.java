package ad.factory;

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
        return ObserverRegistry.register(lifecycleHolder, "lifecycleObserver", lifecycleHolder, false);
    }
}
