/*
 * Returns the result of ObserverRegistry.register for the fetched AppLifecycleHolder, which is
 * passed as both first and third argument alongside the label lifecycleObserver and false; the
 * cast throws ClassCastException on any other type.
 */
package ad.factory;

import lifecycle.AppLifecycleHolder;
import registry.ObserverRegistry;

public final class LifecycleObserverProviderE implements dagger.internal.Factory {
    public final javax.inject.Provider lifecycleObserverSource;

    public LifecycleObserverProviderE(javax.inject.Provider lifecycleObserverSource) {
        this.lifecycleObserverSource = lifecycleObserverSource;
    }

    @Override // dagger.internal.Factory
    public Object get() {
        AppLifecycleHolder lifecycleObserver = (AppLifecycleHolder) this.lifecycleObserverSource.get();
        return ObserverRegistry.register(lifecycleObserver, "lifecycleObserver", lifecycleObserver, false);
    }
}
