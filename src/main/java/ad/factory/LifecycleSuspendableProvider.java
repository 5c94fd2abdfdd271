package ad.factory;

import lifecycle.AppLifecycleHolder;
import observers.ObserverRegistry;

public final class LifecycleSuspendableProvider implements sd.c {
    public final ud.a_2 lifecycleProvider;

    public LifecycleSuspendableProvider(ud.a_2 lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public Object get() {
        AppLifecycleHolder lifecycleHolder = (AppLifecycleHolder)lifecycleProvider.get();
        // Unlike the other lifecycle providers in this package, this one passes true as the last
        // flag.
        return ObserverRegistry.create(lifecycleHolder, "lifecycleObserver", lifecycleHolder, true);
    }
}
