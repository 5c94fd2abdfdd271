package choreographer;

import app.ads.loader.AppServices;

/**
 * The default banner's presenter, which its ad container shows and hides the banner through;
 * BannerAdContainerChoreographerFactory makes it with the app services. It presents as the
 * adjustable banner's does.
 */
public final class BannerAdContainerChoreographerB extends BannerAdContainerChoreographer {

    public BannerAdContainerChoreographerB(AppServices appServices) {
        super(appServices);
    }
}
