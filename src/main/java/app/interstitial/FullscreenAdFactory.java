package app.interstitial;

/**
 * The app component's factory of the video gallery's InterstitialTransitionManager (its
 * settingsProvider, which InterstitialScreen reads), given the component's default dispatcher
 * scope, the activity's interstitial and rewarded ads and the gallery's MediaRepository: the
 * transition ads (GalleryTransitionAds) are the activity's interstitial.
 */
public final class FullscreenAdFactory implements dagger.internal.Factory {
    public final javax.inject.Provider scopeProvider;
    public final javax.inject.Provider interstitialProvider;
    public final javax.inject.Provider rewardedProvider;
    public final javax.inject.Provider repositoryProvider;

    public FullscreenAdFactory(javax.inject.Provider scopeProvider, javax.inject.Provider interstitialProvider, javax.inject.Provider rewardedProvider, javax.inject.Provider repositoryProvider) {
        this.scopeProvider = scopeProvider;
        this.interstitialProvider = interstitialProvider;
        this.rewardedProvider = rewardedProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return new GalleryTransitionAds((com.ixtenix.felis.ads.FullScreenAds) interstitialProvider.get());
    }
}
