package ad.factory;

import lifecycle.AppLifecycleHolder;
import observers.ObserverRegistry;

public final class LifecycleSubscriberProvider implements sd.c {
    public final ud.a_2 lifecycleProvider;

    public LifecycleSubscriberProvider(ud.a_2 lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public Object get() {
        AppLifecycleHolder lifecycleHolder = (AppLifecycleHolder)lifecycleProvider.get();
        // The holder is passed twice under the "lifecycleObserver" label and the last flag is
        // false.
        return ObserverRegistry.create(lifecycleHolder, "lifecycleObserver", lifecycleHolder, false);
    }
}
