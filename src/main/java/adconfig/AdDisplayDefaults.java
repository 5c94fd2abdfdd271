/*
 * Holds twenty-six raw javax.inject providers, one public final field per constructor argument in
 * the same order. get() hands the request to the last of them, the base settings provider, and
 * returns what that provider gives without wrapping it. The other twenty-five are stored but never
 * read here, so asking this factory for a value builds none of them. Thirteen of its
 * lifecycle-side providers share their names with fields of AdDisplayConfig, but the two classes
 * list them in a different order.
 */
package adconfig;

/**
 * The other input of the ad graph's mediation factory (AdServiceContainer builds it from
 * twenty-five lifecycle-side providers and the base settings): the defaults of the units' adapters,
 * which are the base settings; no file shows what the lifecycle-side providers add to them.
 */
public final class AdDisplayDefaults implements dagger.internal.Factory {
    /**
     * The eleven fields before connectivityLifecycleTracker have no field of the same name in
     * AdDisplayConfig.
     */
    public final javax.inject.Provider connectivityLifecycleSource;
    public final javax.inject.Provider connectivityLifecycleController;
    public final javax.inject.Provider lifecycleDispatcher;
    public final javax.inject.Provider lifecycleAdapter;
    public final javax.inject.Provider lifecycleObserverFactoryThree;
    public final javax.inject.Provider lifecycleHook;
    public final javax.inject.Provider lifecycleGuard;
    public final javax.inject.Provider lifecycleRegistrar;
    public final javax.inject.Provider appServicesObserver;
    public final javax.inject.Provider lifecycleObserverB;
    public final javax.inject.Provider lifecycleObserverFactory;
    /**
     * From here on, the names repeat those of AdDisplayConfig, but in a different order. Here
     * lifecycleBinder comes before lifecycleWatcher and lifecycleSubscriber before
     * lifecycleObserverE, while AdDisplayConfig has them the other way round. A single positional
     * argument list therefore cannot fill both constructors.
     */
    public final javax.inject.Provider connectivityLifecycleTracker;
    public final javax.inject.Provider connectivityLifecycleHandler;
    public final javax.inject.Provider lifecycleNotifier;
    public final javax.inject.Provider lifecycleBinder;
    public final javax.inject.Provider lifecycleWatcher;
    public final javax.inject.Provider lifecycleSubscriber;
    public final javax.inject.Provider lifecycleObserverE;
    public final javax.inject.Provider lifecycleObserverC;
    public final javax.inject.Provider lifecycleObserverFactoryTwo;
    public final javax.inject.Provider connectivityLifecycleView;
    public final javax.inject.Provider lifecycleListener;
    public final javax.inject.Provider lifecycleRelay;
    /**
     * AdDisplayConfig has no field of this name. In its place that class takes lifecycleObserver
     * and lifecycleBridge, which this class lacks.
     */
    public final javax.inject.Provider lifecycleMonitor;
    public final javax.inject.Provider lifecycleObserverRegistry;
    /**
     * This is the last field and the last constructor argument, and it is the only one that get()
     * reads.
     */
    public final javax.inject.Provider baseSettingsProvider;

    /**
     * The constructor only assigns its arguments and checks none of them for null, so a null base
     * settings provider is accepted here and fails later, at get().
     */
    public AdDisplayDefaults(javax.inject.Provider connectivityLifecycleSource, javax.inject.Provider connectivityLifecycleController, javax.inject.Provider lifecycleDispatcher, javax.inject.Provider lifecycleAdapter, javax.inject.Provider lifecycleObserverFactoryThree, javax.inject.Provider lifecycleHook, javax.inject.Provider lifecycleGuard, javax.inject.Provider lifecycleRegistrar, javax.inject.Provider appServicesObserver, javax.inject.Provider lifecycleObserverB, javax.inject.Provider lifecycleObserverFactory, javax.inject.Provider connectivityLifecycleTracker, javax.inject.Provider connectivityLifecycleHandler, javax.inject.Provider lifecycleNotifier, javax.inject.Provider lifecycleBinder, javax.inject.Provider lifecycleWatcher, javax.inject.Provider lifecycleSubscriber, javax.inject.Provider lifecycleObserverE, javax.inject.Provider lifecycleObserverC, javax.inject.Provider lifecycleObserverFactoryTwo, javax.inject.Provider connectivityLifecycleView, javax.inject.Provider lifecycleListener, javax.inject.Provider lifecycleRelay, javax.inject.Provider lifecycleMonitor, javax.inject.Provider lifecycleObserverRegistry, javax.inject.Provider baseSettingsProvider) {
        this.connectivityLifecycleSource = connectivityLifecycleSource;
        this.connectivityLifecycleController = connectivityLifecycleController;
        this.lifecycleDispatcher = lifecycleDispatcher;
        this.lifecycleAdapter = lifecycleAdapter;
        this.lifecycleObserverFactoryThree = lifecycleObserverFactoryThree;
        this.lifecycleHook = lifecycleHook;
        this.lifecycleGuard = lifecycleGuard;
        this.lifecycleRegistrar = lifecycleRegistrar;
        this.appServicesObserver = appServicesObserver;
        this.lifecycleObserverB = lifecycleObserverB;
        this.lifecycleObserverFactory = lifecycleObserverFactory;
        this.connectivityLifecycleTracker = connectivityLifecycleTracker;
        this.connectivityLifecycleHandler = connectivityLifecycleHandler;
        this.lifecycleNotifier = lifecycleNotifier;
        this.lifecycleBinder = lifecycleBinder;
        this.lifecycleWatcher = lifecycleWatcher;
        this.lifecycleSubscriber = lifecycleSubscriber;
        this.lifecycleObserverE = lifecycleObserverE;
        this.lifecycleObserverC = lifecycleObserverC;
        this.lifecycleObserverFactoryTwo = lifecycleObserverFactoryTwo;
        this.connectivityLifecycleView = connectivityLifecycleView;
        this.lifecycleListener = lifecycleListener;
        this.lifecycleRelay = lifecycleRelay;
        this.lifecycleMonitor = lifecycleMonitor;
        this.lifecycleObserverRegistry = lifecycleObserverRegistry;
        this.baseSettingsProvider = baseSettingsProvider;
    }

    /**
     * get() keeps no cached value: every call asks baseSettingsProvider again. If that provider is
     * BaseSettingsProvider, each call therefore returns a fresh AdDefaults(0, null, null).
     */
    @Override
    public Object get() {
        // A null baseSettingsProvider makes this call throw NullPointerException.
        return this.baseSettingsProvider.get();
    }
}
