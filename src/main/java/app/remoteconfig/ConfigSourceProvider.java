package app.remoteconfig;

import app.migration.CoroutineDispatcherProvider;

/**
 * Provider for AdSourceFetcher instances.
 */
public final class ConfigSourceProvider implements sd.c {
	public final ud.a_2 sourceProvider;
    public final CoroutineDispatcherProvider scopeProvider;

    @Override
    public Object get() {
        // The source provider must yield a ConfigSource and the scope provider an ae.J_2, or the
        // casts throw.
        ConfigSource rawCfg = (ConfigSource) this.sourceProvider.get();
        ae.J_2 scope = (ae.J_2) this.scopeProvider.get();
        return new AdSourceFetcher(rawCfg, scope);
    }

    public ConfigSourceProvider(ud.a_2 sourceProvider, CoroutineDispatcherProvider scopeProvider)
    {
        this.sourceProvider = sourceProvider;
        this.scopeProvider = scopeProvider;
    }
}
