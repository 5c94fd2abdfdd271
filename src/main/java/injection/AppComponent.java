/*
 * Wires the ad and gallery objects for one FragmentActivity. The activity is wrapped once in an
 * InstanceFactory that every activity-based provider shares. Each top-level factory is wrapped in
 * DoubleCheck, so its object is built on first use and reused afterwards. Providers are built in
 * dependency order: the gallery provider must exist before the fullscreen factory that takes it,
 * and the banner and MREC providers must exist before playerComponent.
 */
package injection;

import adapter.AdapterModule;

import androidx.fragment.app.FragmentActivity;

import app.interstitial.BannerAdFactory;
import app.interstitial.FullscreenAdFactory;
import app.interstitial.MediumRectangleAdFactory;
import app.interstitial.StaticFactory;
import app.welcome.ComponentProvider;

import di.AppConfigHolder;

import gallery.GalleryFactory;

import tokens.TokenPool;

public final class AppComponent implements Module {
    public final AdapterModule adapterModule;
    public final AppConfigHolder module;
    public final dagger.internal.InstanceFactory activityHolder;
    /**
     * Cached banner factory, fed by ActivityClientProvider.
     */
    public final dagger.internal.Provider adProvider;
    /**
     * Despite its name, holds the cached MediumRectangleAdFactory built over SessionProvider.
     */
    public final dagger.internal.Provider sessionProvider;
    /**
     * Holds the cached GalleryFactory; FullscreenAdFactory also reads it, so both share one
     * gallery object.
     */
    public final dagger.internal.Provider statsProvider;
    /**
     * Holds the cached FullscreenAdFactory built over DisplayProvider, SettingsProvider and
     * statsProvider.
     */
    public final dagger.internal.Provider settingsProvider;
    /** The player screen's component: the SDK's component and the gallery's banner and MREC. */
    public final di.PlayerComponent playerComponent;
    /**
     * What a gallery screen starts as it is created (InterstitialScreen.onCreate). No file shows
     * what these services are or what starting them does.
     */
    public final Services services = new Services();

    public static final class Services {
        /** No file shows what starting the screen's services does, so nothing is started. */
        public void startup() {
        }
    }

    public AppComponent(TokenPool tokenPool, AppConfigHolder appConfigHolder, AdapterModule adapterModule, FragmentActivity fragmentActivity) {
        this.module = appConfigHolder;
        this.adapterModule = adapterModule;
        this.activityHolder = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(fragmentActivity);
        adProvider = dagger.internal.DoubleCheck.provider(new BannerAdFactory(new ActivityClientProvider(activityHolder)));

        sessionProvider = dagger.internal.DoubleCheck.provider(new MediumRectangleAdFactory(new SessionProvider(activityHolder)));

        ComponentProvider provider = new ComponentProvider(this.module, 28);


        // One uncached id-0 provider feeds both service providers, so each of their get calls
        // reaches module.getRetrofit. The only caching is the DoubleCheck around GalleryFactory.
        RetrofitOrServiceProvider provider2 = new RetrofitOrServiceProvider(this.module, 0);
        VideoServiceProvider videoServiceProvider = new VideoServiceProvider(tokenPool, provider2);
        StatsServiceProvider statsServiceProvider = new StatsServiceProvider(tokenPool, provider2);
        ComponentProvider provider4 = new ComponentProvider(this.module, 25);
        ComponentProvider provider5 = new ComponentProvider(this.module, 26);
        ComponentProvider componentProvider3 = new ComponentProvider(this.module, 27);


        StaticFactory staticFactory = new StaticFactory();
        statsProvider = dagger.internal.DoubleCheck.provider(new GalleryFactory(provider, videoServiceProvider, statsServiceProvider, provider4, provider5, componentProvider3, staticFactory));

        ComponentProvider provider6 = new ComponentProvider(this.module, 29);
        settingsProvider = dagger.internal.DoubleCheck.provider(new FullscreenAdFactory(provider6, new DisplayProvider(activityHolder), new SettingsProvider(activityHolder), statsProvider));
        playerComponent = new di.PlayerComponent(appConfigHolder, adProvider, sessionProvider);
    }
}
