/*
 * Builds the welcome screen's provider graph from one AppConfigHolder when constructed. Module and
 * component providers, keyed by ids, feed ZalvoTorProvider, PollProvider, PromoServiceProvider and
 * WelcomeApiProvider, and each of these is wrapped in DoubleCheck.provider. Providers are made in
 * dependency order, because each constructor takes ones built before it.
 */
package app.welcome;

import di.AppConfigHolder;

import app.di.DoubleCheck;
import dagger.internal.Provider;

import app.zalvotor.ZalvoTorProvider;
import app.inject.ModuleProvider;
import app.poll.PollProvider;
import app.promo.PromoServiceProvider;

import injection.RetrofitOrServiceProvider;

public final class WelcomeComponent {
    public final AppConfigHolder component;
    public final ModuleProvider dispatcherModule;
    public final Provider handlerProvider;
    public final ModuleProvider prefsModule;
    public final Provider promoServiceProvider;
    public final ComponentProvider timeComponentProvider;
    public final Provider apiProvider;
    public final ComponentProvider dispatcherComponentProvider;
    public final WelcomePrefsProvider welcomePrefsProvider;
    public final ModuleProvider consentModule;

    public WelcomeComponent(AppConfigHolder appConfigHolder) {
        this.component = appConfigHolder;
        this.prefsModule = new ModuleProvider(appConfigHolder, 24);
        this.timeComponentProvider = new ComponentProvider(appConfigHolder, 1);
        this.dispatcherModule = new ModuleProvider(appConfigHolder, 27);
        ModuleProvider contextModule = new ModuleProvider(appConfigHolder, 25);
        // ModuleProvider 25 must yield a Context, since WelcomePrefsProvider casts its result to
        // one.
        this.welcomePrefsProvider = new WelcomePrefsProvider(contextModule);
        // ComponentProvider ids used here: 1 gives the TimeProvider, 3 the default dispatcher, 2
        // the i.h result over the io dispatcher, and 0 the Retrofit.
        this.dispatcherComponentProvider = new ComponentProvider(appConfigHolder, 3);
        ModuleProvider moduleProvider = new ModuleProvider(appConfigHolder, 23);
        ComponentProvider ioDispatcherProvider = new ComponentProvider(appConfigHolder, 2);
        RetrofitOrServiceProvider serviceProvider = new RetrofitOrServiceProvider(appConfigHolder, 1);
        // ZalvoTorProvider takes five inputs in a fixed positional order. Swapping two inputs of
        // the same provider type still compiles.
        this.handlerProvider = DoubleCheck.provider(new ZalvoTorProvider(contextModule, this.prefsModule, moduleProvider, ioDispatcherProvider, serviceProvider));
        this.consentModule = new ModuleProvider(appConfigHolder, 26);
        Provider pollProvider = DoubleCheck.provider(new PollProvider(this.consentModule));
        ModuleProvider networkStatusModule = new ModuleProvider(appConfigHolder, 28);
        // PromoServiceProvider takes eight inputs by position, among them the shared
        // handlerProvider, so it is built after that provider.
        this.promoServiceProvider = DoubleCheck.provider(new PromoServiceProvider(this.prefsModule, this.timeComponentProvider, this.dispatcherModule, this.welcomePrefsProvider, this.dispatcherComponentProvider, this.handlerProvider, pollProvider, networkStatusModule));
        ComponentProvider retrofitProvider = new ComponentProvider(appConfigHolder, 0);
        this.apiProvider = DoubleCheck.provider(new WelcomeApiProvider(retrofitProvider));
    }
}
