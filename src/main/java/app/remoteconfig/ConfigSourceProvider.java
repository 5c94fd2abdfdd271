package app.remoteconfig;

import app.migration.CoroutineDispatcherProvider;

/**
 * Provider for AdSourceFetcher instances.
 */
public final class ConfigSourceProvider implements dagger.internal.Factory {
	public final javax.inject.Provider sourceProvider;
    public final CoroutineDispatcherProvider scopeProvider;

    @Override
    public Object get() {
        // The source provider must yield a ConfigSource and the scope provider an kotlinx.coroutines.CoroutineScope, or the
        // casts throw.
        ConfigSource rawCfg = (ConfigSource) this.sourceProvider.get();
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.scopeProvider.get();
        return new AdSourceFetcher(rawCfg, scope);
    }

    public ConfigSourceProvider(javax.inject.Provider sourceProvider, CoroutineDispatcherProvider scopeProvider)
    {
        this.sourceProvider = sourceProvider;
        this.scopeProvider = scopeProvider;
    }
}
