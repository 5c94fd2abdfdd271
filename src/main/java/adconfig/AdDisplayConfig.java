/*
 * Holds eighteen raw javax.inject providers, each kept in a public final field of its own that
 * matches one constructor argument. The constructor only stores them and never calls get() on any
 * of them, so building this factory creates none of their values. Because every provider has the
 * same raw type, the compiler cannot tell them apart: the order of the arguments is the only thing
 * that ties each provider to its field.
 */
package adconfig;

/**
 * One of the two inputs of the ad graph's mediation factory (AdServiceContainer builds it from
 * fifteen lifecycle-side providers, the base settings, the provider collection and the change
 * support). No file shows what it builds, so get() refuses.
 */
public final class AdDisplayConfig implements dagger.internal.Factory {
    /**
     * The fields follow the constructor's argument order. Two providers passed in swapped
     * positions would still compile and would only show up as wrong values later.
     */
    public final javax.inject.Provider connectivityLifecycleTracker;
    public final javax.inject.Provider connectivityLifecycleHandler;
    public final javax.inject.Provider lifecycleNotifier;
    public final javax.inject.Provider lifecycleWatcher;
    public final javax.inject.Provider lifecycleObserverE;
    public final javax.inject.Provider lifecycleSubscriber;
    public final javax.inject.Provider lifecycleObserverC;
    public final javax.inject.Provider lifecycleObserverFactoryTwo;
    public final javax.inject.Provider lifecycleBinder;
    public final javax.inject.Provider lifecycleObserver;
    public final javax.inject.Provider lifecycleBridge;
    public final javax.inject.Provider connectivityLifecycleView;
    public final javax.inject.Provider lifecycleListener;
    public final javax.inject.Provider lifecycleRelay;
    public final javax.inject.Provider lifecycleObserverRegistry;
    /**
     * The three providers that are not lifecycle-side come after the fifteen lifecycle-side ones,
     * in this order: base settings, provider collection, change support.
     */
    public final javax.inject.Provider baseSettingsProvider;
    public final javax.inject.Provider adProviderCollectionProvider;
    public final javax.inject.Provider propertyChangeSupportProvider;

    /**
     * Plain assignments with no null checks, so a null provider is stored as it is and only fails
     * once something calls it.
     */
    public AdDisplayConfig(javax.inject.Provider connectivityLifecycleTracker, javax.inject.Provider connectivityLifecycleHandler, javax.inject.Provider lifecycleNotifier, javax.inject.Provider lifecycleWatcher, javax.inject.Provider lifecycleObserverE, javax.inject.Provider lifecycleSubscriber, javax.inject.Provider lifecycleObserverC, javax.inject.Provider lifecycleObserverFactoryTwo, javax.inject.Provider lifecycleBinder, javax.inject.Provider lifecycleObserver, javax.inject.Provider lifecycleBridge, javax.inject.Provider connectivityLifecycleView, javax.inject.Provider lifecycleListener, javax.inject.Provider lifecycleRelay, javax.inject.Provider lifecycleObserverRegistry, javax.inject.Provider baseSettingsProvider, javax.inject.Provider adProviderCollectionProvider, javax.inject.Provider propertyChangeSupportProvider) {
        this.connectivityLifecycleTracker = connectivityLifecycleTracker;
        this.connectivityLifecycleHandler = connectivityLifecycleHandler;
        this.lifecycleNotifier = lifecycleNotifier;
        this.lifecycleWatcher = lifecycleWatcher;
        this.lifecycleObserverE = lifecycleObserverE;
        this.lifecycleSubscriber = lifecycleSubscriber;
        this.lifecycleObserverC = lifecycleObserverC;
        this.lifecycleObserverFactoryTwo = lifecycleObserverFactoryTwo;
        this.lifecycleBinder = lifecycleBinder;
        this.lifecycleObserver = lifecycleObserver;
        this.lifecycleBridge = lifecycleBridge;
        this.connectivityLifecycleView = connectivityLifecycleView;
        this.lifecycleListener = lifecycleListener;
        this.lifecycleRelay = lifecycleRelay;
        this.lifecycleObserverRegistry = lifecycleObserverRegistry;
        this.baseSettingsProvider = baseSettingsProvider;
        this.adProviderCollectionProvider = adProviderCollectionProvider;
        this.propertyChangeSupportProvider = propertyChangeSupportProvider;
    }

    /**
     * Each call throws before any stored field is read, so no value is ever built through this
     * factory.
     */
    @Override
    public Object get() {
        throw new IllegalStateException("No file shows what the display config builds");
    }
}
