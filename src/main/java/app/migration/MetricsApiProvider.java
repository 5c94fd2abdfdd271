/*
 * Takes a retrofit2.Q_2 instance from the provider, calls b on it with MetricsApi.class, and
 * returns the result cast to MetricsApi.
 */
package app.migration;

import remoteconfig.MetricsApi;

public final class MetricsApiProvider implements dagger.internal.Factory {
	public final javax.inject.Provider provider;

	public MetricsApiProvider(javax.inject.Provider provider) {
		this.provider = provider;
	}

	@Override
	public Object get() {
		retrofit2.Q_2 retrofit = (retrofit2.Q_2) provider.get();
		ServiceProviders.companion.getClass();
		Nd.s.f(retrofit, "retrofit");
		Object b = retrofit.b(MetricsApi.class);
		Nd.s.e(b, "create(...)");
		return (MetricsApi) b;
	}
}
