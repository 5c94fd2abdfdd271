package app.interstitial;

/**
 * The app component's factory of the video gallery's BannerAdController (its adProvider, which the
 * gallery screens read), given the activity's banner ad (injection.ActivityClientProvider): a
 * GalleryBannerAd over it.
 */
public final class BannerAdFactory implements dagger.internal.Factory {
    public final javax.inject.Provider bannerAdProvider;

    public BannerAdFactory(javax.inject.Provider bannerAdProvider) {
        this.bannerAdProvider = bannerAdProvider;
    }

    @Override
    public Object get() {
        return new GalleryBannerAd((ads.banner2.BannerAd) bannerAdProvider.get());
    }
}
