/*
 * Dagger factory that builds an EventTracker. Each get() resolves eleven inputs at once, wraps
 * prefs, cache and storage in DoubleCheck lazies, and passes all fourteen in the constructor's
 * order. Resolving eagerly means every call builds a new ConfigDependencies, PendingRefreshStore
 * and ConfigApi through the sibling providers, and a failure in any of them surfaces from this
 * get().
 */
package app.remoteconfig;

import app.buildinfo.EnvironmentInfo;
import app.connectivity.ConnectivityObserver;
import app.migration.EnvironmentInfoProvider;
import app.migration.IoDispatcherProvider;
import app.json.JsonParser2;
import app.lifecycle.ApplicationState;
import app.sessions.SessionStore;
import app.sessions.TimeUtils;

public final class ConfigManager implements dagger.internal.Factory {
    public final javax.inject.Provider applicationStateProvider;
    public final ConfigDependenciesProvider configDependenciesProvider;
    public final PendingRefreshStoreProvider pendingRefreshStoreProvider;
    public final javax.inject.Provider jsonParserProvider;
    public final javax.inject.Provider connectivityObserverProvider;
    public final ConfigApiProvider configApiProvider;
    public final javax.inject.Provider prefsProvider;
    public final EnvironmentInfoProvider environmentInfoProvider;
    public final javax.inject.Provider cacheProvider;
    public final dagger.internal.DelegateFactory storageProvider;
    public final IoDispatcherProvider ioDispatcherProvider;
    public final javax.inject.Provider mainDispatcherProvider;
    public final javax.inject.Provider defaultDispatcherProvider;

    /**
     * Only stores the thirteen providers; nothing is resolved until get() is called.
     */
    public ConfigManager(javax.inject.Provider applicationStateProvider, ConfigDependenciesProvider configDependenciesProvider, PendingRefreshStoreProvider pendingRefreshStoreProvider, javax.inject.Provider jsonParserProvider, javax.inject.Provider connectivityObserverProvider, ConfigApiProvider configApiProvider, javax.inject.Provider prefsProvider, EnvironmentInfoProvider environmentInfoProvider, javax.inject.Provider cacheProvider, dagger.internal.DelegateFactory storageProvider, IoDispatcherProvider ioDispatcherProvider, javax.inject.Provider mainDispatcherProvider, javax.inject.Provider defaultDispatcherProvider)
    {
        this.applicationStateProvider = applicationStateProvider;
        this.configDependenciesProvider = configDependenciesProvider;
        this.pendingRefreshStoreProvider = pendingRefreshStoreProvider;
        this.jsonParserProvider = jsonParserProvider;
        this.connectivityObserverProvider = connectivityObserverProvider;
        this.configApiProvider = configApiProvider;
        this.prefsProvider = prefsProvider;
        this.environmentInfoProvider = environmentInfoProvider;
        this.cacheProvider = cacheProvider;
        this.storageProvider = storageProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.mainDispatcherProvider = mainDispatcherProvider;
        this.defaultDispatcherProvider = defaultDispatcherProvider;
    }

    @Override
    public Object get() {
        ApplicationState applicationState = (ApplicationState) this.applicationStateProvider.get();
        // Builds a whole new ConfigDependencies, with its own set of lazies, on each call.
        ConfigDependencies configDeps = (ConfigDependencies) this.configDependenciesProvider.get();
        // This is a fresh store per call. The ConfigApi built below gets a second, separate
        // PendingRefreshStore from its own provider, so the tracker and its api hold different
        // store objects.
        AdController pendingRefreshStore = (AdController) this.pendingRefreshStoreProvider.get();
        // The SessionStore comes from the static TimeUtils.factory rather than from a constructor
        // argument, so it cannot be replaced through this factory's inputs.
        SessionStore sessionStore = (SessionStore) TimeUtils.factory.get();
        JsonParser2 jsonParser = (JsonParser2) this.jsonParserProvider.get();
        ConnectivityObserver connectivityObserver = (ConnectivityObserver) this.connectivityObserverProvider.get();
        ConfigApi configApi = (ConfigApi) this.configApiProvider.get();
        // prefs, cache and storage go through dagger.internal.DoubleCheck.b; every other dependency is fetched with
        // get() here.
        dagger.Lazy prefs = dagger.internal.DoubleCheck.lazy(this.prefsProvider);
        EnvironmentInfo environmentInfo = (EnvironmentInfo) this.environmentInfoProvider.get();
        dagger.Lazy cache = dagger.internal.DoubleCheck.lazy(this.cacheProvider);
        dagger.Lazy storage = dagger.internal.DoubleCheck.lazy(this.storageProvider);
        // ioDispatcherProvider yields an kotlinx.coroutines.CoroutineScope, passed on as ioScope, while the other two yield
        // kotlinx.coroutines.CoroutineDispatcher dispatchers.
        kotlinx.coroutines.CoroutineScope ioScope = (kotlinx.coroutines.CoroutineScope) this.ioDispatcherProvider.get();
        kotlinx.coroutines.CoroutineDispatcher mainDispatcher = (kotlinx.coroutines.CoroutineDispatcher) this.mainDispatcherProvider.get();
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = (kotlinx.coroutines.CoroutineDispatcher) this.defaultDispatcherProvider.get();

        // Arguments must follow EventTracker's constructor order. prefs, cache and storage are all
        // dagger.Lazy, and the main and default dispatchers share a type, so swapping any of these
        // would still compile.
        return new EventTracker(
            applicationState,
            configDeps,
            pendingRefreshStore,
            sessionStore,
            jsonParser,
            connectivityObserver,
            configApi,
            prefs,
            environmentInfo,
            cache,
            storage,
            ioScope,
            mainDispatcher,
            defaultDispatcher
        );
    }
}
