/*
 * Builds a Storage from a lazily resolved value labelled dir, a PreferenceCache and a coroutine
 * scope. The first provider is wrapped in Dagger's DoubleCheck.lazy, so it is resolved at most
 * once and only when first read. The other two values are fetched right away on each get.
 */
package app.migration;

import app.fetch.CacheHolderFactory;
import app.fetch.PreferenceCache;
import storage.Storage;

public final class StorageProvider implements dagger.internal.Factory {
	public final javax.inject.Provider dispatcherProvider;
	public final CacheHolderFactory storageMetadataProvider;
	public final StorageDispatcherProvider scopeProvider;

	public StorageProvider(javax.inject.Provider dispatcherProvider, CacheHolderFactory storageMetadataProvider, StorageDispatcherProvider scopeProvider) {
		this.dispatcherProvider = dispatcherProvider;
		this.storageMetadataProvider = storageMetadataProvider;
		this.scopeProvider = scopeProvider;
	}

	@Override
	public Object get() {
		dagger.Lazy ofDelegate = dagger.internal.DoubleCheck.lazy(dispatcherProvider);
		PreferenceCache storageMetadataProvider = (PreferenceCache) this.storageMetadataProvider.get();
		// The value from StorageDispatcherProvider is cast to CoroutineScope here, so that
		// provider must yield an object that is also a scope.
		kotlinx.coroutines.CoroutineScope scopeProvider = (kotlinx.coroutines.CoroutineScope) this.scopeProvider.get();
		CoreProviders.companion.getClass();
		Nd.s.f(ofDelegate, "dir");
		Nd.s.f(storageMetadataProvider, "storageMetadata");
		Nd.s.f(scopeProvider, "scope");
		return new Storage(ofDelegate, storageMetadataProvider, scopeProvider, 0L, 8, null);
	}
}
