package ad.factory;

import lifecycle.AppLifecycleHolder;
import observers.ObserverRegistry;

public final class LifecycleBridgeProvider implements sd.c {
    public final ud.a_2 lifecycleProvider;

    public LifecycleBridgeProvider(ud.a_2 lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public Object get() {
        AppLifecycleHolder lifecycleHolder = (AppLifecycleHolder)lifecycleProvider.get();
        // Both holder arguments receive the same holder as "lifecycleObserver", with the flag
        // false.
        return ObserverRegistry.create(lifecycleHolder, "lifecycleObserver", lifecycleHolder, false);
    }
}
