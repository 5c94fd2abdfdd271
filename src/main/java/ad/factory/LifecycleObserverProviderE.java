package ad.factory;

import lifecycle.AppLifecycleHolder;
import observer.ObserverRegistry;

public final class LifecycleObserverProviderE implements sd.c {
    public final ud.a_2 lifecycleObserverSource;

    public LifecycleObserverProviderE(ud.a_2 lifecycleObserverSource) {
        this.lifecycleObserverSource = lifecycleObserverSource;
    }

    @Override // sd.c
    public Object get() {
        AppLifecycleHolder lifecycleObserver = (AppLifecycleHolder) this.lifecycleObserverSource.get();
        // Same pattern as the other lifecycle providers: one holder, passed as first and third
        // argument with "lifecycleObserver" and false. The cast rejects other types.
        return ObserverRegistry.register(lifecycleObserver, "lifecycleObserver", lifecycleObserver, false);
    }
}
