/*
 * Each get() passes the AppLifecycleHolder from the injected provider to ObserverRegistry.register
 * and returns that call's result.
 */
package ad.factory;

import lifecycle.AppLifecycleHolder;
import registry.ObserverRegistry;

public final class LifecycleHookProvider implements dagger.internal.Factory {
    public final javax.inject.Provider lifecycleProvider;

    public LifecycleHookProvider(javax.inject.Provider lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public Object get() {
        AppLifecycleHolder lifecycleHolder = (AppLifecycleHolder)lifecycleProvider.get();
        // The single holder fills both holder slots, labelled "lifecycleObserver", with the final
        // flag set to false.
        return ObserverRegistry.register(lifecycleHolder, "lifecycleObserver", lifecycleHolder, false);
    }
}
