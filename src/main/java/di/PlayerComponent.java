package di;

import app.interstitial.BannerAdController;
import app.interstitial.MrecAdController;

/**
 * The video player's component: the banner and MREC ad controllers the player screen shows, and
 * the SDK's component it is built on.
 */
public final class PlayerComponent {
    public final AppConfigHolder coreComponent;
    public final javax.inject.Provider<BannerAdController> bannerProvider;
    public final javax.inject.Provider<MrecAdController> mrecProvider;

    public PlayerComponent(AppConfigHolder coreComponent, javax.inject.Provider<BannerAdController> bannerProvider, javax.inject.Provider<MrecAdController> mrecProvider) {
        this.coreComponent = coreComponent;
        this.bannerProvider = bannerProvider;
        this.mrecProvider = mrecProvider;
    }
}
