/*
 * On every get() the held Provider supplies an AppLifecycleHolder, which goes to
 * ObserverRegistry.register; that call's result is returned as is, and nothing is kept between
 * calls.
 */
package ad.factory;

import app.di.ScopedProvider;
import javax.inject.Provider;
import lifecycle.AppLifecycleHolder;
import registry.ObserverRegistry;

public final class LifecycleObserverFactoryTwo implements ScopedProvider {
    
    public final Provider provider;
    
    public LifecycleObserverFactoryTwo(Provider acquireAppLifecycleHolder) {
        provider = acquireAppLifecycleHolder;
    }
    
    @Override
    public final Object get() {
        AppLifecycleHolder holder = (AppLifecycleHolder) provider.get();
        return ObserverRegistry.register(holder, "lifecycleObserver", holder, false);
    }
    
}
