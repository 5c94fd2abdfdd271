/*
 * Takes a retrofit2.Q_2 instance from the provider and calls b on it with CommonApi.class.
 * Dagger's checkNotNullFromProvides then throws if the result is null.
 */
package app.migration;

import service.CommonApi;

public final class CommonApiProvider implements dagger.internal.Factory {
	public final javax.inject.Provider provider;

	public CommonApiProvider(javax.inject.Provider provider) {
		this.provider = provider;
	}

	@Override
	public Object get() {
		retrofit2.Q_2 retrofit = (retrofit2.Q_2) provider.get();
		CoreProviders.companion.getClass();
		Nd.s.f(retrofit, "retrofit");
		CommonApi commonApi = (CommonApi) retrofit.b(CommonApi.class);
		dagger.internal.Preconditions.checkNotNullFromProvides(commonApi);
		return commonApi;
	}
}
