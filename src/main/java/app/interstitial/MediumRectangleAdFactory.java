package app.interstitial;

/**
 * The app component's factory of the video gallery's MrecAdController (its sessionProvider, which
 * the playlist screen reads), given the activity's medium rectangle ad (injection.SessionProvider):
 * a GalleryMrecAd over it.
 */
public final class MediumRectangleAdFactory implements dagger.internal.Factory {
    public final javax.inject.Provider mediumRectangleProvider;

    public MediumRectangleAdFactory(javax.inject.Provider mediumRectangleProvider) {
        this.mediumRectangleProvider = mediumRectangleProvider;
    }

    @Override
    public Object get() {
        return new GalleryMrecAd((com.ixtenix.felis.ads.mrec.MediumRectangle) mediumRectangleProvider.get());
    }
}
