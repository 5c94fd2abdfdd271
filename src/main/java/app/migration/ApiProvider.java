/*
 * Takes a retrofit2.Q_2 instance from the provider, calls b on it with HeartbeatApi.class, and
 * returns that result cast to HeartbeatApi.
 */
package app.migration;

import heartbeat.HeartbeatApi;

public final class ApiProvider implements dagger.internal.Factory {
	public final javax.inject.Provider provider;

	public ApiProvider(javax.inject.Provider provider) {
		this.provider = provider;
	}

	@Override
	public Object get() {
		retrofit2.Q_2 retrofit = (retrofit2.Q_2) provider.get();
		Nd.s.f(retrofit, "retrofit");
		Object b = retrofit.b(HeartbeatApi.class);
		Nd.s.e(b, "create(...)");
		return (HeartbeatApi) b;
	}
}
