package ad.factory;

import lifecycle.AppLifecycleHolder;
import observers.ObserverRegistry;

public final class LifecycleDispatcherProvider implements sd.c {
    public final ud.a_2 lifecycleProvider;

    public LifecycleDispatcherProvider(ud.a_2 lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public Object get() {
        AppLifecycleHolder lifecycleHolder = (AppLifecycleHolder)lifecycleProvider.get();
        // The holder is passed twice under the "lifecycleObserver" label, with false as the last
        // flag.
        return ObserverRegistry.create(lifecycleHolder, "lifecycleObserver", lifecycleHolder, false);
    }
}
