package choreographer;

import app.ads.loader.AppServices;
import app.di.ScopedProvider;

/**
 * Makes the default banner's presenter (BannerAdContainerChoreographerB) from the app services on
 * each get().
 */
public final class BannerAdContainerChoreographerFactory implements ScopedProvider {
    public final javax.inject.Provider appServicesProvider;

    public BannerAdContainerChoreographerFactory(javax.inject.Provider appServicesProvider) {
        this.appServicesProvider = appServicesProvider;
    }

    @Override
    public Object get() {
        return new BannerAdContainerChoreographerB((AppServices) this.appServicesProvider.get());
    }
}
