/*
 * Returns, on each get() call, whatever ObserverRegistry.register yields when given the fetched
 * AppLifecycleHolder as both its first and third argument, the label lifecycleObserver and false;
 * a wrong type from the source throws ClassCastException.
 */
package ad.factory;

import lifecycle.AppLifecycleHolder;
import registry.ObserverRegistry;

public final class LifecycleObserverProvider implements dagger.internal.Factory {
    public final javax.inject.Provider lifecycleObserverSource;

    public LifecycleObserverProvider(javax.inject.Provider lifecycleObserverSource) {
        this.lifecycleObserverSource = lifecycleObserverSource;
    }

    @Override // dagger.internal.Factory
    public Object get() {
        AppLifecycleHolder lifecycleObserver = (AppLifecycleHolder) this.lifecycleObserverSource.get();
        return ObserverRegistry.register(lifecycleObserver, "lifecycleObserver", lifecycleObserver, false);
    }
}
