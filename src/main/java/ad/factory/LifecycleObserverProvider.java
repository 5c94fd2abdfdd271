package ad.factory;

import lifecycle.AppLifecycleHolder;
import observer.ObserverRegistry;

/**
 * Wraps the lifecycle holder from its source through ObserverRegistry.register.
 * LifecycleObserverProviderB, C and E repeat this exact body.
 */
public final class LifecycleObserverProvider implements sd.c {
    public final ud.a_2 lifecycleObserverSource;

    public LifecycleObserverProvider(ud.a_2 lifecycleObserverSource) {
        this.lifecycleObserverSource = lifecycleObserverSource;
    }

    @Override // sd.c
    public Object get() {
        AppLifecycleHolder lifecycleObserver = (AppLifecycleHolder) this.lifecycleObserverSource.get();
        // The same fetched holder goes in as both first and third argument, with the label
        // "lifecycleObserver" and false. The cast throws ClassCastException for any other type.
        return ObserverRegistry.register(lifecycleObserver, "lifecycleObserver", lifecycleObserver, false);
    }
}
