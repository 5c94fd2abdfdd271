/*
 * Bundles the collaborators a remote-config request needs into one holder that never changes once
 * built, since every field is final and set once in the constructor. ConfigDependenciesProvider
 * builds it, and RequestErrorReporter, for one, reads its connectivity observer, analytics and
 * environment info.
 */
package app.remoteconfig;

import app.connectivity.ConnectivityObserver;
import app.buildinfo.EnvironmentInfo;

/**
 * Holds all dependencies for remote config operations.
 */
public final class ConfigDependencies {
    /**
     * A dagger.Lazy made by DoubleCheck creates its value on the first get() and returns that same
     * value afterwards, so nothing behind these five fields is built until first asked for.
     */
    public final dagger.Lazy api;
    public final dagger.Lazy serviceDiscovery;
    public final ConnectivityObserver connectivityObserver;
    public final dagger.Lazy configQueryParams;
    public final dagger.Lazy postBody;
    public final dagger.Lazy analytics;
    public final EnvironmentInfo environmentInfo;
    public final kotlinx.coroutines.CoroutineDispatcher networkDispatcher;


    /**
     * Five collaborators are held as dagger.Lazy values, while the observer, environment info and
     * dispatcher are held directly.
     */
    public ConfigDependencies(dagger.Lazy api, dagger.Lazy serviceDiscovery, ConnectivityObserver connectivityObserver, dagger.Lazy configQueryParams, dagger.Lazy postBody, dagger.Lazy analytics, EnvironmentInfo environmentInfo, kotlinx.coroutines.CoroutineDispatcher networkDispatcher) {
        Nd.s.f(api, "api");
        Nd.s.f(serviceDiscovery, "serviceDiscovery");
        Nd.s.f(connectivityObserver, "connectivityObserver");
        Nd.s.f(configQueryParams, "configQueryParams");
        Nd.s.f(postBody, "postBody");
        Nd.s.f(analytics, "analytics");
        Nd.s.f(environmentInfo, "environmentInfo");
        Nd.s.f(networkDispatcher, "networkDispatcher");
        this.api = api;
        this.serviceDiscovery = serviceDiscovery;
        this.connectivityObserver = connectivityObserver;
        this.configQueryParams = configQueryParams;
        this.postBody = postBody;
        this.analytics = analytics;
        this.environmentInfo = environmentInfo;
        this.networkDispatcher = networkDispatcher;
    }
}
