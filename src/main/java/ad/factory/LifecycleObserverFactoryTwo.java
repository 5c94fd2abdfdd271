package ad.factory;

import app.di.ScopedProvider;
import inject.InstanceProvider;
import lifecycle.AppLifecycleHolder;
import registry.ObserverRegistry;

public final class LifecycleObserverFactoryTwo implements ScopedProvider {
    
    public final InstanceProvider provider;
    
    public LifecycleObserverFactoryTwo(InstanceProvider acquireAppLifecycleHolder) {
        provider = acquireAppLifecycleHolder;
    }
    
    /**
     * Every get() fetches the holder anew and calls register; this class keeps no result.
     */
    @Override
    public final Object get() {
        AppLifecycleHolder holder = (AppLifecycleHolder) provider.get();
        // The holder is both the first and third argument, with false as the flag.
        return ObserverRegistry.register(holder, "lifecycleObserver", holder, false);
    }
    
}
