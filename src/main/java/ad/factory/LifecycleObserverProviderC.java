package ad.factory;

import lifecycle.AppLifecycleHolder;
import observer.ObserverRegistry;

public final class LifecycleObserverProviderC implements sd.c {
    public final ud.a_2 lifecycleObserverSource;

    public LifecycleObserverProviderC(ud.a_2 lifecycleObserverSource) {
        this.lifecycleObserverSource = lifecycleObserverSource;
    }

    @Override // sd.c
    public Object get() {
        AppLifecycleHolder lifecycleObserver = (AppLifecycleHolder) this.lifecycleObserverSource.get();
        // Same call as the other lifecycle providers: the holder appears as first and third
        // argument, labelled "lifecycleObserver" with false. Any other type fails the cast.
        return ObserverRegistry.register(lifecycleObserver, "lifecycleObserver", lifecycleObserver, false);
    }
}
