package app.migration;

import app.buildinfo.AppInfoProvider;

public final class EnvironmentInfoProvider implements sd.c {
	public final sd.e_2 provider;

	public EnvironmentInfoProvider(sd.e_2 provider) {
		this.provider = provider;
	}

	@Override
	public Object get() {
		// Returns the provider's object unchanged; it must be an AppInfoProvider or the cast
		// throws.
		AppInfoProvider appInfoProvider = (AppInfoProvider) provider.get();
		ContextHolder.companion.getClass();
		Nd.s.f(appInfoProvider, "environmentInfoInternal");
		return appInfoProvider;
	}
}
