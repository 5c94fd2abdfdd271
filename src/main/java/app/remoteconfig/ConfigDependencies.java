package app.remoteconfig;

import app.connectivity.ConnectivityObserver;
import app.buildinfo.EnvironmentInfo;

/**
 * Holds all dependencies for remote config operations.
 */
public final class ConfigDependencies {
    public final rd.a_2 api;
    public final rd.a_2 serviceDiscovery;
    public final ConnectivityObserver connectivityObserver;
    public final rd.a_2 configQueryParams;
    public final rd.a_2 postBody;
    public final rd.a_2 analytics;
    public final EnvironmentInfo environmentInfo;
    public final ae.E_2 networkDispatcher;


    /**
     * Five collaborators are held as rd.a_2 values, while the observer, environment info and
     * dispatcher are held directly.
     */
    public ConfigDependencies(rd.a_2 api, rd.a_2 serviceDiscovery, ConnectivityObserver connectivityObserver, rd.a_2 configQueryParams, rd.a_2 postBody, rd.a_2 analytics, EnvironmentInfo environmentInfo, ae.E_2 networkDispatcher) {
        // Every argument goes through Nd.s.f with its own name before any field is assigned.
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
