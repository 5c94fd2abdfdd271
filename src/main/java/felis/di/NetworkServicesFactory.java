package felis.di;

import app.connectivity.ConnectivityObserver;
import app.hpl.ServiceDiscovery;
import app.migration.InternalDiscoveryProvider;
import app.service.ClockProvider;
import app.service.ComplianceEnvironment;
import app.service.ExternalNetworkingService;
import logging.category.RequestSigner;

/**
 * Builds a new NetworkServices on every get. Nothing is cached here.
 */
public final class NetworkServicesFactory implements sd.c {

    public final ud.a_2 signatureProvider;

    public final InternalDiscoveryProvider serviceDiscoveryProvider;

    public final ud.a_2 commonQueryParamsProvider;

    public final ud.a_2 webQueryParamsProvider;

    public final ud.a_2 connectivityObserver;

    public final ud.a_2 externalNetworkingService;

    /**
     * Argument order matches the NetworkServices constructor. serviceDiscoveryProvider is the only
     * one typed as InternalDiscoveryProvider rather than ud.a_2.
     */
    public NetworkServicesFactory(ud.a_2 signatureProvider, InternalDiscoveryProvider serviceDiscoveryProvider, ud.a_2 commonQueryParamsProvider, ud.a_2 webQueryParamsProvider, ud.a_2 connectivityObserver, ud.a_2 externalNetworkingService) {
        this.signatureProvider = signatureProvider;
        this.serviceDiscoveryProvider = serviceDiscoveryProvider;
        this.commonQueryParamsProvider = commonQueryParamsProvider;
        this.webQueryParamsProvider = webQueryParamsProvider;
        this.connectivityObserver = connectivityObserver;
        this.externalNetworkingService = externalNetworkingService;
    }

    @Override
    public Object get() {
        // Each provider's get runs once per call. A result of the wrong type throws a
        // ClassCastException before the constructor runs.
        return new NetworkServices((RequestSigner) this.signatureProvider.get(), (ServiceDiscovery) this.serviceDiscoveryProvider.get(), (ClockProvider) this.commonQueryParamsProvider.get(), (ComplianceEnvironment) this.webQueryParamsProvider.get(), (ConnectivityObserver) this.connectivityObserver.get(), (ExternalNetworkingService) this.externalNetworkingService.get());
    }
}
