package ad.factory;

import lifecycle.AppLifecycleHolder;
import observers.ObserverRegistry;

public final class LifecycleBinderProvider implements sd.c {
    public final ud.a_2 lifecycleProvider;

    public LifecycleBinderProvider(ud.a_2 lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public Object get() {
        AppLifecycleHolder lifecycleHolder = (AppLifecycleHolder)lifecycleProvider.get();
        // One holder fills both holder arguments, labelled "lifecycleObserver", with the last flag
        // set to false.
        return ObserverRegistry.create(lifecycleHolder, "lifecycleObserver", lifecycleHolder, false);
    }
}
