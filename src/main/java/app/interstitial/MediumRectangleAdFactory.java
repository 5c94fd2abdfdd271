package app.interstitial;

/**
 * The app component's factory of the video gallery's MrecAdController (its sessionProvider, which
 * the playlist screen reads), given the activity's medium rectangle ad (injection.SessionProvider).
 * No file shows the controller class it builds, so get() refuses.
 */
public final class MediumRectangleAdFactory implements dagger.internal.Factory {
    public final javax.inject.Provider mediumRectangleProvider;

    public MediumRectangleAdFactory(javax.inject.Provider mediumRectangleProvider) {
        this.mediumRectangleProvider = mediumRectangleProvider;
    }

    @Override
    public Object get() {
        throw new IllegalStateException("No file shows the MrecAdController built from the medium rectangle ad");
    }
}
