package app.remoteconfig;

import app.buildinfo.EnvironmentInfo;
import app.connectivity.ConnectivityObserver;
import app.migration.EnvironmentInfoProvider;
import app.migration.MetricsApiProvider;

/**
 * Builds a new ConfigDependencies on each get().
 */
public final class ConfigDependenciesProvider implements sd.c {
    public final MetricsApiProvider apiProvider;
    public final ud.a_2 serviceDiscoveryProvider;
    public final ud.a_2 connectivityObserverProvider;
    public final ConfigStoreProvider configQueryParamsProvider;
    /**
     * postBody wraps ConfigManagerProvider, whose get() returns a UserDataManager;
     * configQueryParams wraps ConfigStoreProvider, which returns a ConfigStore.
     */
    public final ConfigManagerProvider postBodyProvider;
    public final sd.a_2 analyticsProvider;
    public final EnvironmentInfoProvider environmentInfoProvider;
    public final ud.a_2 networkDispatcherProvider;

    @Override
    public Object get() {
        // These five go through sd.b_2.b instead of get(), unlike the observer, environment info
        // and dispatcher below.
        rd.a_2 apiProp = sd.b_2.b(this.apiProvider);
        rd.a_2 serviceDiscoveryProp = sd.b_2.b(this.serviceDiscoveryProvider);
        ConnectivityObserver connrOb = (ConnectivityObserver) this.connectivityObserverProvider.get();
        rd.a_2 configQueryParamsProp = sd.b_2.b(this.configQueryParamsProvider);
        rd.a_2 postBodyProp = sd.b_2.b(this.postBodyProvider);
        rd.a_2 analyticsProp = sd.b_2.b(this.analyticsProvider);
        EnvironmentInfo envInfo = (EnvironmentInfo) this.environmentInfoProvider.get();
        ae.E_2 networkDispatcher = (ae.E_2) this.networkDispatcherProvider.get();

        // Argument order must match the ConfigDependencies constructor, since several neighbours
        // share the type rd.a_2 and a swap would still compile.
        return new ConfigDependencies(apiProp, serviceDiscoveryProp, connrOb, configQueryParamsProp,
            postBodyProp, analyticsProp, envInfo, networkDispatcher);
    }

    public ConfigDependenciesProvider(MetricsApiProvider apiProvider, ud.a_2 serviceDiscoveryProvider, ud.a_2 connectivityObserverProvider, ConfigStoreProvider configQueryParamsProvider, ConfigManagerProvider postBodyProvider, sd.a_2 analyticsProvider, EnvironmentInfoProvider environmentInfoProvider, ud.a_2 networkDispatcherProvider)
    {
        this.apiProvider = apiProvider;
        this.serviceDiscoveryProvider = serviceDiscoveryProvider;
        this.connectivityObserverProvider = connectivityObserverProvider;
        this.configQueryParamsProvider = configQueryParamsProvider;
        this.postBodyProvider = postBodyProvider;
        this.analyticsProvider = analyticsProvider;
        this.environmentInfoProvider = environmentInfoProvider;
        this.networkDispatcherProvider = networkDispatcherProvider;
    }
}
