/*
 * Dagger factory that assembles a NetworkServices from six providers. Each get call asks every
 * provider for its current value in constructor order, casts each value to the type
 * NetworkServices expects, and builds a new instance. Whether the dependencies are shared or fresh
 * depends on how each provider is scoped.
 */
package felis.di;

import app.connectivity.ConnectivityObserver;
import app.hpl.ServiceDiscovery;
import app.migration.InternalDiscoveryProvider;
import app.service.ClockProvider;
import app.service.ComplianceEnvironment;
import app.service.ExternalNetworkingService;
import logging.category.RequestSigner;

public final class NetworkServicesFactory implements dagger.internal.Factory {

    /**
     * Supplies the RequestSigner, the first constructor argument.
     */
    public final javax.inject.Provider signatureProvider;

    public final InternalDiscoveryProvider serviceDiscoveryProvider;

    public final javax.inject.Provider commonQueryParamsProvider;

    public final javax.inject.Provider webQueryParamsProvider;

    public final javax.inject.Provider connectivityObserver;

    public final javax.inject.Provider externalNetworkingService;

    /**
     * Argument order matches the NetworkServices constructor. serviceDiscoveryProvider is the only
     * one typed as InternalDiscoveryProvider rather than javax.inject.Provider.
     */
    public NetworkServicesFactory(javax.inject.Provider signatureProvider, InternalDiscoveryProvider serviceDiscoveryProvider, javax.inject.Provider commonQueryParamsProvider, javax.inject.Provider webQueryParamsProvider, javax.inject.Provider connectivityObserver, javax.inject.Provider externalNetworkingService) {
        this.signatureProvider = signatureProvider;
        this.serviceDiscoveryProvider = serviceDiscoveryProvider;
        this.commonQueryParamsProvider = commonQueryParamsProvider;
        this.webQueryParamsProvider = webQueryParamsProvider;
        this.connectivityObserver = connectivityObserver;
        this.externalNetworkingService = externalNetworkingService;
    }

    @Override
    public Object get() {
        // Returns a fresh NetworkServices on every call, since this class keeps no cached
        // instance. A provider returning the wrong type fails here with ClassCastException, and
        // any exception from a provider propagates out of get.
        return new NetworkServices((RequestSigner) this.signatureProvider.get(), (ServiceDiscovery) this.serviceDiscoveryProvider.get(), (ClockProvider) this.commonQueryParamsProvider.get(), (ComplianceEnvironment) this.webQueryParamsProvider.get(), (ConnectivityObserver) this.connectivityObserver.get(), (ExternalNetworkingService) this.externalNetworkingService.get());
    }
}
