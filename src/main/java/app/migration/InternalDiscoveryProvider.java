/*
 * Passes through the ServiceDiscovery from the wrapped provider. OkHttpClientProvider hands it to
 * a ServiceDiscoveryInterceptor in each client it builds.
 */
package app.migration;

import app.hpl.ServiceDiscovery;

public final class InternalDiscoveryProvider implements dagger.internal.Factory {
	public final dagger.internal.Provider provider;

	public InternalDiscoveryProvider(dagger.internal.Provider provider) {
		this.provider = provider;
	}

	@Override
	public Object get() {
		ServiceDiscovery serviceDiscovery = (ServiceDiscovery) provider.get();
		CoreProviders.companion.getClass();
		Nd.s.f(serviceDiscovery, "internal");
		return serviceDiscovery;
	}
}
