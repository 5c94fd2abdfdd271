package app.migration;

public final class BackgroundDispatcherProvider implements dagger.internal.Factory {
	public final javax.inject.Provider provider;

	public BackgroundDispatcherProvider(javax.inject.Provider provider) {
		this.provider = provider;
	}

	@Override
	public Object get() {
		// The provider must yield an kotlinx.coroutines.CoroutineDispatcher; otherwise the cast throws.
		return com.vivo.ad.nativead.i.h((kotlinx.coroutines.CoroutineDispatcher) provider.get(), "dispatcher", null, 1, null);
	}
}
