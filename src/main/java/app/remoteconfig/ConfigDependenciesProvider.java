/*
 * Dagger factory that assembles a ConfigDependencies on each get(). It wraps five providers in
 * DoubleCheck lazies, resolves the connectivity observer, environment info and network dispatcher
 * at once, and passes all eight in the constructor's parameter order. Every call yields a new
 * bundle with its own lazies, so an object made through one of them is shared only within that
 * bundle.
 */
package app.remoteconfig;

import app.buildinfo.EnvironmentInfo;
import app.connectivity.ConnectivityObserver;
import app.migration.EnvironmentInfoProvider;
import app.migration.MetricsApiProvider;

public final class ConfigDependenciesProvider implements dagger.internal.Factory {
    public final MetricsApiProvider apiProvider;
    public final javax.inject.Provider serviceDiscoveryProvider;
    public final javax.inject.Provider connectivityObserverProvider;
    /**
     * ConfigStoreProvider builds a new ConfigStore on each get(), so the configQueryParams lazy
     * yields a ConfigStore created on its first access.
     */
    public final ConfigStoreProvider configQueryParamsProvider;
    /**
     * ConfigManagerProvider returns a UserDataManager, so that is what the postBody lazy yields.
     */
    public final ConfigManagerProvider postBodyProvider;
    /**
     * A Dagger DelegateFactory forwards get() to a delegate set after construction and throws if
     * none is set yet; the lazy wrap defers that call until analytics is first used.
     */
    public final dagger.internal.DelegateFactory analyticsProvider;
    public final EnvironmentInfoProvider environmentInfoProvider;
    public final javax.inject.Provider networkDispatcherProvider;

    @Override
    public Object get() {
        // These five go through dagger.internal.DoubleCheck.b instead of get(), unlike the observer, environment info
        // and dispatcher below.
        dagger.Lazy apiProp = dagger.internal.DoubleCheck.lazy(this.apiProvider);
        dagger.Lazy serviceDiscoveryProp = dagger.internal.DoubleCheck.lazy(this.serviceDiscoveryProvider);
        ConnectivityObserver connrOb = (ConnectivityObserver) this.connectivityObserverProvider.get();
        dagger.Lazy configQueryParamsProp = dagger.internal.DoubleCheck.lazy(this.configQueryParamsProvider);
        dagger.Lazy postBodyProp = dagger.internal.DoubleCheck.lazy(this.postBodyProvider);
        dagger.Lazy analyticsProp = dagger.internal.DoubleCheck.lazy(this.analyticsProvider);
        EnvironmentInfo envInfo = (EnvironmentInfo) this.environmentInfoProvider.get();
        kotlinx.coroutines.CoroutineDispatcher networkDispatcher = (kotlinx.coroutines.CoroutineDispatcher) this.networkDispatcherProvider.get();

        // Argument order must match the ConfigDependencies constructor, since several neighbours
        // share the type dagger.Lazy and a swap would still compile.
        return new ConfigDependencies(apiProp, serviceDiscoveryProp, connrOb, configQueryParamsProp,
            postBodyProp, analyticsProp, envInfo, networkDispatcher);
    }

    public ConfigDependenciesProvider(MetricsApiProvider apiProvider, javax.inject.Provider serviceDiscoveryProvider, javax.inject.Provider connectivityObserverProvider, ConfigStoreProvider configQueryParamsProvider, ConfigManagerProvider postBodyProvider, dagger.internal.DelegateFactory analyticsProvider, EnvironmentInfoProvider environmentInfoProvider, javax.inject.Provider networkDispatcherProvider)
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
