/*
 * Dagger factory for PromoService. It keeps eight providers of mixed provider types. On every get
 * it asks seven of them for a value, casts each value to the matching constructor parameter type
 * and builds a new PromoService. A provider that yields the wrong type fails with a
 * ClassCastException at that point, not when this factory is constructed.
 */
package app.promo;

import app.time.TimeProvider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.buildinfo.InstalledAppsProvider;

import app.zalvotor.GameIconLoader;

import app.inject.ModuleProvider;

import app.json.JsonParser2;

import app.poll.LifecyclePoller;

import app.remoteconfig.AppConfig;

import app.welcome.ComponentProvider;
import app.welcome.WelcomePrefsProvider;

public final class PromoServiceProvider implements dagger.internal.Factory {
    public final ModuleProvider analyticsProvider;
    public final ModuleProvider coreProvider;
    public final dagger.internal.Provider eventsProvider;
    public final ComponentProvider configProvider;
    public final WelcomePrefsProvider prefsProvider;
    public final ModuleProvider sessionProvider;
    public final ComponentProvider apiProvider;
    public final javax.inject.Provider clockProvider;

    /**
     * Only stores the providers; nothing is fetched until get. The fields are declared in a
     * different order from the parameters, which changes nothing.
     */
    public PromoServiceProvider(ModuleProvider coreProvider, ComponentProvider configProvider,
                                ModuleProvider sessionProvider, WelcomePrefsProvider prefsProvider,
                                ComponentProvider apiProvider, javax.inject.Provider clockProvider,
                                dagger.internal.Provider eventsProvider, ModuleProvider analyticsProvider) {
        this.coreProvider = coreProvider;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
        this.prefsProvider = prefsProvider;
        this.apiProvider = apiProvider;
        this.clockProvider = clockProvider;
        this.eventsProvider = eventsProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * The prefs provider is wrapped in a DoubleCheck lazy, so its value is fetched only when
     * PromoService first asks that lazy for it, and the same value is returned on later calls.
     */
    @Override
    public Object get() {
        // Field names do not match the types they yield: coreProvider supplies AppConfig,
        // configProvider supplies TimeProvider, and so on. Argument order must follow the
        // PromoService constructor. prefsProvider is the only one passed through dagger.internal.DoubleCheck.b instead
        // of get().
        return new PromoService((AppConfig) this.coreProvider.get(),
                (TimeProvider) this.configProvider.get(),
                (InstalledAppsProvider) this.sessionProvider.get(),
                dagger.internal.DoubleCheck.lazy(this.prefsProvider),
                (CoroutineDispatcher) this.apiProvider.get(),
                (GameIconLoader) this.clockProvider.get(),
                (LifecyclePoller) this.eventsProvider.get(),
                (JsonParser2) this.analyticsProvider.get()
        );
    }
}
