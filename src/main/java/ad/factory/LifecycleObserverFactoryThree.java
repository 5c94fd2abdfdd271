/*
 * Each get() takes an AppLifecycleHolder from the held Provider and hands back whatever
 * ObserverRegistry.register returns for it; nothing is cached, so every call repeats the register
 * call.
 */
package ad.factory;

import app.di.ScopedProvider;
import javax.inject.Provider;
import lifecycle.AppLifecycleHolder;
import registry.ObserverRegistry;

public final class LifecycleObserverFactoryThree implements ScopedProvider {
    
    public final Provider provider;
    
    public LifecycleObserverFactoryThree(Provider acquireAppLifecycleHolder) {
        provider = acquireAppLifecycleHolder;
    }
    
    @Override
    public final Object get() {
        AppLifecycleHolder holder = (AppLifecycleHolder) provider.get();
        return ObserverRegistry.register(holder, "lifecycleObserver", holder, false);
    }
    
}
