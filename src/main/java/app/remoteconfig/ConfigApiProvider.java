/*
 * Dagger factory that builds a new ConfigApi on each get(). The fetcher and the pending-refresh
 * store are resolved at once. Environment info and prefs are handed over as DoubleCheck lazies,
 * which create their value on the first get() and then return that same value to this ConfigApi.
 */
package app.remoteconfig;

import app.migration.EnvironmentInfoProvider;
import app.fetch.ConfigFetcher;

/**
 * Provider for ConfigApi instances.
 */
public final class ConfigApiProvider implements dagger.internal.Factory {
    public final javax.inject.Provider fetcherProvider;
    public final PendingRefreshStoreProvider pendingRefreshStoreProvider;
    public final EnvironmentInfoProvider environmentInfoProvider;
    public final javax.inject.Provider prefsProvider;

    @Override
    public Object get() {
        ConfigFetcher fetcher = (ConfigFetcher) this.fetcherProvider.get();
        // PendingRefreshStoreProvider returns a new PendingRefreshStore every time, so each
        // ConfigApi built here holds its own store object, seen through the AdController interface
        // it implements.
        AdController pendingRefreshStore = (AdController) this.pendingRefreshStoreProvider.get();
        // Environment info and prefs go through dagger.internal.DoubleCheck.b, while the fetcher and store are fetched
        // with get() here.
        dagger.Lazy environmentInfo = dagger.internal.DoubleCheck.lazy(this.environmentInfoProvider);
        dagger.Lazy prefs = dagger.internal.DoubleCheck.lazy(this.prefsProvider);
        return new ConfigApi(fetcher, pendingRefreshStore, environmentInfo, prefs);
    }

    public ConfigApiProvider(javax.inject.Provider fetcherProvider, PendingRefreshStoreProvider pendingRefreshStoreProvider, EnvironmentInfoProvider environmentInfoProvider, javax.inject.Provider prefsProvider)
    {
        this.fetcherProvider = fetcherProvider;
        this.pendingRefreshStoreProvider = pendingRefreshStoreProvider;
        this.environmentInfoProvider = environmentInfoProvider;
        this.prefsProvider = prefsProvider;
    }
}
