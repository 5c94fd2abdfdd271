package ad.factory;

import app.di.ScopedProvider;
import javax.inject.Provider;
import app.adcache.AdUnitQueue;
import lifecycle.AppLifecycleHolder;
import registry.ObserverRegistry;

public final class LifecycleObserverFactory implements ScopedProvider {
    
    public final Provider provider;
    
    public LifecycleObserverFactory(Provider acquireAppLifecycleHolder) {
        provider = acquireAppLifecycleHolder;
    }
    
    /**
     * Each call goes back to the provider and registers again under "lifecycleObserver"; nothing
     * is cached in this factory.
     */
    @Override
    public final Object get() {
        AppLifecycleHolder holder = (AppLifecycleHolder) provider.get();
        // The same holder goes in as both the first and third argument, with false as the last
        // argument.
        // The unit's ad storage, over the app lifecycle holder it reports to.
        ObserverRegistry.register(holder, "lifecycleObserver", holder, false);
        return new AdUnitQueue(holder, false);
    }
    
}
