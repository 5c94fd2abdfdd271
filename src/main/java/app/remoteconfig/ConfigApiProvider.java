package app.remoteconfig;

import app.migration.EnvironmentInfoProvider;
import app.fetch.ConfigFetcher;

/**
 * Provider for ConfigApi instances.
 */
public final class ConfigApiProvider implements sd.c {
    public final ud.a_2 fetcherProvider;
    public final PendingRefreshStoreProvider pendingRefreshStoreProvider;
    public final EnvironmentInfoProvider environmentInfoProvider;
    public final ud.a_2 prefsProvider;

    /**
     * Builds a new ConfigApi on each get(), with a new PendingRefreshStore from its provider.
     */
    @Override
    public Object get() {
        ConfigFetcher fetcher = (ConfigFetcher) this.fetcherProvider.get();
        AdController pendingRefreshStore = (AdController) this.pendingRefreshStoreProvider.get();
        // Environment info and prefs go through sd.b_2.b, while the fetcher and store are fetched
        // with get() here.
        rd.a_2 environmentInfo = sd.b_2.b(this.environmentInfoProvider);
        rd.a_2 prefs = sd.b_2.b(this.prefsProvider);
        return new ConfigApi(fetcher, pendingRefreshStore, environmentInfo, prefs);
    }

    public ConfigApiProvider(ud.a_2 fetcherProvider, PendingRefreshStoreProvider pendingRefreshStoreProvider, EnvironmentInfoProvider environmentInfoProvider, ud.a_2 prefsProvider)
    {
        this.fetcherProvider = fetcherProvider;
        this.pendingRefreshStoreProvider = pendingRefreshStoreProvider;
        this.environmentInfoProvider = environmentInfoProvider;
        this.prefsProvider = prefsProvider;
    }
}
