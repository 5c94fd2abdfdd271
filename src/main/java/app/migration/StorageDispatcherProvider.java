package app.migration;

public final class StorageDispatcherProvider implements sd.c {
	public final ud.a_2 provider;

	public StorageDispatcherProvider(ud.a_2 provider) {
		this.provider = provider;
	}

	@Override
	public Object get() {
		// The provider must yield an ae.E_2; otherwise the cast throws.
		return com.vivo.ad.nativead.i.h((ae.E_2) provider.get(), "dispatcher", null, 1, null);
	}
}
