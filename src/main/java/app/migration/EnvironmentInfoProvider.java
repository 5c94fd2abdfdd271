/*
 * Passes through the AppInfoProvider from the wrapped provider. Other factories cast this value to
 * EnvironmentInfo, so the object returned must also be one.
 */
package app.migration;

import app.buildinfo.AppInfoProvider;

public final class EnvironmentInfoProvider implements dagger.internal.Factory {
	public final dagger.internal.Provider provider;

	public EnvironmentInfoProvider(dagger.internal.Provider provider) {
		this.provider = provider;
	}

	@Override
	public Object get() {
		AppInfoProvider appInfoProvider = (AppInfoProvider) provider.get();
		ContextHolder.companion.getClass();
		Nd.s.f(appInfoProvider, "environmentInfoInternal");
		return appInfoProvider;
	}
}
