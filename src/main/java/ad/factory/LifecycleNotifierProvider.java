/*
 * Each get() returns the outcome of ObserverRegistry.register for the AppLifecycleHolder from the
 * injected provider.
 */
package ad.factory;

import lifecycle.AppLifecycleHolder;
import registry.ObserverRegistry;

public final class LifecycleNotifierProvider implements dagger.internal.Factory {
    public final javax.inject.Provider lifecycleProvider;

    public LifecycleNotifierProvider(javax.inject.Provider lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public Object get() {
        AppLifecycleHolder lifecycleHolder = (AppLifecycleHolder)lifecycleProvider.get();
        // One holder serves both holder arguments under the "lifecycleObserver" label, with false
        // last; the result is returned as is.
        return ObserverRegistry.register(lifecycleHolder, "lifecycleObserver", lifecycleHolder, false);
    }
}
