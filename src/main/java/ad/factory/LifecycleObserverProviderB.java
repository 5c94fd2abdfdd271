package ad.factory;

import lifecycle.AppLifecycleHolder;
import observer.ObserverRegistry;

public final class LifecycleObserverProviderB implements sd.c {
    public final ud.a_2 lifecycleObserverSource;

    public LifecycleObserverProviderB(ud.a_2 lifecycleObserverSource) {
        this.lifecycleObserverSource = lifecycleObserverSource;
    }

    @Override // sd.c
    public Object get() {
        AppLifecycleHolder lifecycleObserver = (AppLifecycleHolder) this.lifecycleObserverSource.get();
        // The fetched holder is passed twice, as first and third argument, labelled
        // "lifecycleObserver" with false. The cast throws ClassCastException if the source yields
        // another type.
        return ObserverRegistry.register(lifecycleObserver, "lifecycleObserver", lifecycleObserver, false);
    }
}
