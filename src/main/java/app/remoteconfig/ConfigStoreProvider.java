package app.remoteconfig;

import app.ads.config.ConsentManager;
import app.buildinfo.EnvironmentInfo;
import app.migration.EnvironmentInfoProvider;
import app.service.ClockProvider;

/**
 * Builds a new ConfigStore on each get(); ConfigDependenciesProvider wraps this provider as
 * configQueryParams.
 */
public final class ConfigStoreProvider implements sd.c {
    public final ud.a_2 consentManagerProvider;
    public final EnvironmentInfoProvider environmentInfoProvider;
    public final ud.a_2 clockProvider;
    public final ud.a_2 dispatcherProvider;

    @Override
    public Object get() {
        ConsentManager consentManager = (ConsentManager) this.consentManagerProvider.get();
        EnvironmentInfo environmentInfo = (EnvironmentInfo) this.environmentInfoProvider.get();
        ClockProvider clock = (ClockProvider) this.clockProvider.get();
        ae.E_2 dispatcher = (ae.E_2) this.dispatcherProvider.get();

        // Arguments follow the ConfigStore constructor order: consent manager, environment info,
        // clock, dispatcher.
        ConfigStore store = new ConfigStore(consentManager, environmentInfo, clock, dispatcher);
        return store;
    }


    public ConfigStoreProvider(ud.a_2 consentManagerProvider, EnvironmentInfoProvider environmentInfoProvider, ud.a_2 clockProvider, ud.a_2 dispatcherProvider)
    {
        this.consentManagerProvider = consentManagerProvider;
        this.environmentInfoProvider = environmentInfoProvider;
        this.clockProvider = clockProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

}
