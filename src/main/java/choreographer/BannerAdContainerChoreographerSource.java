package choreographer;

import app.ads.loader.AppServices;
import app.di.ScopedProvider;

/**
 * Makes the adjustable banner's presenter (BannerAdContainerChoreographer) from the app services on
 * each get().
 */
public final class BannerAdContainerChoreographerSource implements ScopedProvider {
    public final javax.inject.Provider appServicesProvider;

    public BannerAdContainerChoreographerSource(javax.inject.Provider appServicesProvider) {
        this.appServicesProvider = appServicesProvider;
    }

    @Override
    public Object get() {
        return new BannerAdContainerChoreographer((AppServices) this.appServicesProvider.get());
    }
}
