package app.migration;

import app.fetch.CacheHolderFactory;
import storage.Storage;
import storage.StorageMetadata;

public final class StorageProvider implements sd.c {
	public final ud.a_2 dispatcherProvider;
	public final CacheHolderFactory storageMetadataProvider;
	public final PaidUserStore scopeProvider;

	public StorageProvider(ud.a_2 dispatcherProvider, CacheHolderFactory storageMetadataProvider, PaidUserStore scopeProvider) {
		this.dispatcherProvider = dispatcherProvider;
		this.storageMetadataProvider = storageMetadataProvider;
		this.scopeProvider = scopeProvider;
	}

	@Override
	public Object get() {
		// The first dependency is passed through b rather than resolved with get() here.
		rd.a_2 ofDelegate = sd.b_2.b(dispatcherProvider);
		StorageMetadata storageMetadataProvider = (StorageMetadata) this.storageMetadataProvider.get();
		ae.J_2 scopeProvider = (ae.J_2) this.scopeProvider.get();
		CoreProviders.companion.getClass();
		Nd.s.f(ofDelegate, "dir");
		Nd.s.f(storageMetadataProvider, "storageMetadata");
		Nd.s.f(scopeProvider, "scope");
		// Each call creates a new Storage; the trailing 0L, 8 and null are fixed arguments.
		return new Storage(ofDelegate, storageMetadataProvider, scopeProvider, 0L, 8, null);
	}
}
