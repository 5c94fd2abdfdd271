/*
 * Immutable bundle of networking dependencies (service discovery, clock provider, compliance
 * environment, connectivity observer and external networking service) handed around as one object.
 * NetworkServicesFactory builds it from providers, and ServiceLocator.getNetworkServices returns
 * one through the component.
 */
package felis.di;

import app.connectivity.ConnectivityObserver;
import app.hpl.ServiceDiscovery;
import app.service.ClockProvider;
import app.service.ComplianceEnvironment;
import app.service.ExternalNetworkingService;
import logging.category.RequestSigner;

import Nd.s;

public final class NetworkServices {

    public final ServiceDiscovery serviceDiscovery;

    public final ClockProvider commonQueryParamsProvider;

    public final ComplianceEnvironment webQueryParamsProvider;

    public final ConnectivityObserver connectivityObserver;

    public final ExternalNetworkingService externalNetworkingService;

    /**
     * Every field is final and assigned only here, so a NetworkServices never changes its
     * references after construction. All six arguments are passed to s.f before any field is set.
     */
    public NetworkServices(RequestSigner signatureProvider, ServiceDiscovery serviceDiscovery, ClockProvider commonQueryParamsProvider, ComplianceEnvironment webQueryParamsProvider, ConnectivityObserver connectivityObserver, ExternalNetworkingService externalNetworkingService) {
        s.f(signatureProvider, "signatureProvider");
        s.f(serviceDiscovery, "serviceDiscovery");
        s.f(commonQueryParamsProvider, "commonQueryParamsProvider");
        s.f(webQueryParamsProvider, "webQueryParamsProvider");
        s.f(connectivityObserver, "connectivityObserver");
        s.f(externalNetworkingService, "externalNetworkingService");
        this.serviceDiscovery = serviceDiscovery;
        this.commonQueryParamsProvider = commonQueryParamsProvider;
        this.webQueryParamsProvider = webQueryParamsProvider;
        this.connectivityObserver = connectivityObserver;
        this.externalNetworkingService = externalNetworkingService;
    }
}
