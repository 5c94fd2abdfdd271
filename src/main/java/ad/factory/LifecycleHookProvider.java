package ad.factory;

import lifecycle.AppLifecycleHolder;
import observers.ObserverRegistry;

public final class LifecycleHookProvider implements sd.c {
    public final ud.a_2 lifecycleProvider;

    public LifecycleHookProvider(ud.a_2 lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public Object get() {
        AppLifecycleHolder lifecycleHolder = (AppLifecycleHolder)lifecycleProvider.get();
        // The holder appears twice, labelled "lifecycleObserver", and false is passed as the flag.
        return ObserverRegistry.create(lifecycleHolder, "lifecycleObserver", lifecycleHolder, false);
    }
}
