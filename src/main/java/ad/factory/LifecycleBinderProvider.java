/*
 * Calls ObserverRegistry.register on the AppLifecycleHolder from the injected provider at each
 * get() and returns its result.
 */
package ad.factory;

import lifecycle.AppLifecycleHolder;
import registry.ObserverRegistry;

public final class LifecycleBinderProvider implements dagger.internal.Factory {
    public final javax.inject.Provider lifecycleProvider;

    public LifecycleBinderProvider(javax.inject.Provider lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public Object get() {
        AppLifecycleHolder lifecycleHolder = (AppLifecycleHolder)lifecycleProvider.get();
        // The one fetched holder fills both holder positions, with the label "lifecycleObserver"
        // and the flag false.
        return ObserverRegistry.register(lifecycleHolder, "lifecycleObserver", lifecycleHolder, false);
    }
}
