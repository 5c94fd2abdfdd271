/*
 * On every get(), fetches the AppLifecycleHolder and returns the value that
 * ObserverRegistry.register produces for it.
 */
package ad.factory;

import lifecycle.AppLifecycleHolder;
import registry.ObserverRegistry;

public final class LifecycleBridgeProvider implements dagger.internal.Factory {
    public final javax.inject.Provider lifecycleProvider;

    public LifecycleBridgeProvider(javax.inject.Provider lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public Object get() {
        AppLifecycleHolder lifecycleHolder = (AppLifecycleHolder)lifecycleProvider.get();
        // The holder goes in twice, as the first and third arguments, under "lifecycleObserver"
        // with false last; nothing else is done to the result.
        return ObserverRegistry.register(lifecycleHolder, "lifecycleObserver", lifecycleHolder, false);
    }
}
