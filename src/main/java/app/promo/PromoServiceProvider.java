package app.promo;

import app.runtime.TimeProvider;

import ae.E_2;

import app.buildinfo.InstalledAppsProvider;

import app.zalvotor.GameIconLoader;

import app.inject.ModuleProvider;

import app.json.JsonParser2;

import app.poll.LifecyclePoller;

import app.remoteconfig.AppConfig;

import app.welcome.ComponentProvider;
import app.welcome.WelcomePrefsProvider;

public final class PromoServiceProvider implements sd.c {
    public final ModuleProvider analyticsProvider;
    public final ModuleProvider coreProvider;
    public final sd.e_2 eventsProvider;
    public final ComponentProvider configProvider;
    public final WelcomePrefsProvider prefsProvider;
    public final ModuleProvider sessionProvider;
    public final ComponentProvider apiProvider;
    public final ud.a_2 clockProvider;

    /**
     * Parameter order differs from field order, so match arguments by name, not by position.
     */
    public PromoServiceProvider(ModuleProvider coreProvider, ComponentProvider configProvider,
                                ModuleProvider sessionProvider, WelcomePrefsProvider prefsProvider,
                                ComponentProvider apiProvider, ud.a_2 clockProvider,
                                sd.e_2 eventsProvider, ModuleProvider analyticsProvider) {
        this.coreProvider = coreProvider;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
        this.prefsProvider = prefsProvider;
        this.apiProvider = apiProvider;
        this.clockProvider = clockProvider;
        this.eventsProvider = eventsProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        // Field names do not match the types they yield: coreProvider supplies AppConfig,
        // configProvider supplies TimeProvider, and so on. Argument order must follow the
        // PromoService constructor. prefsProvider is the only one passed through sd.b_2.b instead
        // of get().
        return new PromoService((AppConfig) this.coreProvider.get(),
                (TimeProvider) this.configProvider.get(),
                (InstalledAppsProvider) this.sessionProvider.get(),
                sd.b_2.b(this.prefsProvider),
                (E_2) this.apiProvider.get(),
                (GameIconLoader) this.clockProvider.get(),
                (LifecyclePoller) this.eventsProvider.get(),
                (JsonParser2) this.analyticsProvider.get()
        );
    }
}
