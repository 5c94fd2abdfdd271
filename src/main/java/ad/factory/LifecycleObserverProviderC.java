/*
 * Each get() call casts the source's value to AppLifecycleHolder and returns the result of
 * ObserverRegistry.register, which receives that holder twice, the label lifecycleObserver and
 * false; a cast failure raises ClassCastException.
 */
package ad.factory;

import lifecycle.AppLifecycleHolder;
import registry.ObserverRegistry;

public final class LifecycleObserverProviderC implements dagger.internal.Factory {
    public final javax.inject.Provider lifecycleObserverSource;

    public LifecycleObserverProviderC(javax.inject.Provider lifecycleObserverSource) {
        this.lifecycleObserverSource = lifecycleObserverSource;
    }

    @Override // dagger.internal.Factory
    public Object get() {
        AppLifecycleHolder lifecycleObserver = (AppLifecycleHolder) this.lifecycleObserverSource.get();
        return ObserverRegistry.register(lifecycleObserver, "lifecycleObserver", lifecycleObserver, false);
    }
}
