/*
 * Dagger factory that builds a new ConfigStore on each get() from a consent manager, environment
 * info, clock and dispatcher, each resolved at call time. ConfigDependenciesProvider wraps this
 * factory in a lazy, so there the store is made only when first requested.
 */
package app.remoteconfig;

import app.ads.config.ConsentManager;
import app.buildinfo.EnvironmentInfo;
import app.migration.EnvironmentInfoProvider;
import app.service.ClockProvider;

public final class ConfigStoreProvider implements dagger.internal.Factory {
    public final javax.inject.Provider consentManagerProvider;
    public final EnvironmentInfoProvider environmentInfoProvider;
    public final javax.inject.Provider clockProvider;
    public final javax.inject.Provider dispatcherProvider;

    @Override
    public Object get() {
        ConsentManager consentManager = (ConsentManager) this.consentManagerProvider.get();
        EnvironmentInfo environmentInfo = (EnvironmentInfo) this.environmentInfoProvider.get();
        ClockProvider clock = (ClockProvider) this.clockProvider.get();
        kotlinx.coroutines.CoroutineDispatcher dispatcher = (kotlinx.coroutines.CoroutineDispatcher) this.dispatcherProvider.get();

        ConfigStore store = new ConfigStore(consentManager, environmentInfo, clock, dispatcher);
        return store;
    }


    /**
     * Only keeps the four providers; a cast in get() throws ClassCastException if one yields the
     * wrong type.
     */
    public ConfigStoreProvider(javax.inject.Provider consentManagerProvider, EnvironmentInfoProvider environmentInfoProvider, javax.inject.Provider clockProvider, javax.inject.Provider dispatcherProvider)
    {
        this.consentManagerProvider = consentManagerProvider;
        this.environmentInfoProvider = environmentInfoProvider;
        this.clockProvider = clockProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

}
