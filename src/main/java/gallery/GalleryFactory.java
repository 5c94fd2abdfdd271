package gallery;

/**
 * The app component's factory of the video gallery's data.MediaRepository (its statsProvider,
 * which the showcase, playlist and cinema view models read), given the connectivity observer, the
 * gallery's Outfit7Service and StatsService, the clock, the consent manager, the IO dispatcher
 * and app.interstitial.StaticFactory's value. No file shows the repository class it builds, so
 * get() refuses.
 */
public final class GalleryFactory implements dagger.internal.Factory {
    public final javax.inject.Provider connectivityProvider;
    public final javax.inject.Provider videoServiceProvider;
    public final javax.inject.Provider statsServiceProvider;
    public final javax.inject.Provider clockProvider;
    public final javax.inject.Provider consentManagerProvider;
    public final javax.inject.Provider ioDispatcherProvider;
    public final javax.inject.Provider staticProvider;

    public GalleryFactory(javax.inject.Provider connectivityProvider, javax.inject.Provider videoServiceProvider, javax.inject.Provider statsServiceProvider, javax.inject.Provider clockProvider, javax.inject.Provider consentManagerProvider, javax.inject.Provider ioDispatcherProvider, javax.inject.Provider staticProvider) {
        this.connectivityProvider = connectivityProvider;
        this.videoServiceProvider = videoServiceProvider;
        this.statsServiceProvider = statsServiceProvider;
        this.clockProvider = clockProvider;
        this.consentManagerProvider = consentManagerProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.staticProvider = staticProvider;
    }

    @Override
    public Object get() {
        throw new IllegalStateException("No file shows the MediaRepository built from the gallery's services");
    }
}
