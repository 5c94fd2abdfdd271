package app.remoteconfig;

import app.buildinfo.EnvironmentInfo;
import app.connectivity.ConnectivityObserver;
import app.migration.EnvironmentInfoProvider;
import app.di.MainDispatcherProviderHolder;
import app.json.JsonParser2;
import app.lifecycle.ApplicationState;
import app.sessions.SessionStore;
import app.sessions.TimeUtils;

/**
 * get() builds a new EventTracker on each call from the thirteen injected providers plus the
 * static TimeUtils.factory.
 */
public final class ConfigManager implements sd.c {
    public final ud.a_2 applicationStateProvider;
    public final ConfigDependenciesProvider configDependenciesProvider;
    public final PendingRefreshStoreProvider pendingRefreshStoreProvider;
    public final ud.a_2 jsonParserProvider;
    public final ud.a_2 connectivityObserverProvider;
    public final ConfigApiProvider configApiProvider;
    public final ud.a_2 prefsProvider;
    public final EnvironmentInfoProvider environmentInfoProvider;
    public final ud.a_2 cacheProvider;
    public final sd.a_2 storageProvider;
    public final MainDispatcherProviderHolder ioDispatcherProvider;
    public final ud.a_2 mainDispatcherProvider;
    public final ud.a_2 defaultDispatcherProvider;

    public ConfigManager(ud.a_2 applicationStateProvider, ConfigDependenciesProvider configDependenciesProvider, PendingRefreshStoreProvider pendingRefreshStoreProvider, ud.a_2 jsonParserProvider, ud.a_2 connectivityObserverProvider, ConfigApiProvider configApiProvider, ud.a_2 prefsProvider, EnvironmentInfoProvider environmentInfoProvider, ud.a_2 cacheProvider, sd.a_2 storageProvider, MainDispatcherProviderHolder ioDispatcherProvider, ud.a_2 mainDispatcherProvider, ud.a_2 defaultDispatcherProvider)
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
        ConfigDependencies configDeps = (ConfigDependencies) this.configDependenciesProvider.get();
        // PendingRefreshStoreProvider returns a new store per call, so this store's lock is not
        // shared with stores built elsewhere, such as in ConfigApiProvider.
        AdController pendingRefreshStore = (AdController) this.pendingRefreshStoreProvider.get();
        // The session store comes from the static TimeUtils.factory, not from a constructor
        // argument.
        SessionStore sessionStore = (SessionStore) TimeUtils.factory.get();
        JsonParser2 jsonParser = (JsonParser2) this.jsonParserProvider.get();
        ConnectivityObserver connectivityObserver = (ConnectivityObserver) this.connectivityObserverProvider.get();
        ConfigApi configApi = (ConfigApi) this.configApiProvider.get();
        // prefs, cache and storage go through sd.b_2.b; every other dependency is fetched with
        // get() here.
        rd.a_2 prefs = sd.b_2.b(this.prefsProvider);
        EnvironmentInfo environmentInfo = (EnvironmentInfo) this.environmentInfoProvider.get();
        rd.a_2 cache = sd.b_2.b(this.cacheProvider);
        rd.a_2 storage = sd.b_2.b(this.storageProvider);
        // ioDispatcherProvider yields an ae.J_2, passed on as ioScope, while the other two yield
        // ae.E_2 dispatchers.
        ae.J_2 ioScope = (ae.J_2) this.ioDispatcherProvider.get();
        ae.E_2 mainDispatcher = (ae.E_2) this.mainDispatcherProvider.get();
        ae.E_2 defaultDispatcher = (ae.E_2) this.defaultDispatcherProvider.get();

        // Argument order must match the EventTracker constructor; mainDispatcher and
        // defaultDispatcher share a type, so swapping them still compiles.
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
