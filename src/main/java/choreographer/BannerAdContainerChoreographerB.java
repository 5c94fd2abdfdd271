package choreographer;

import app.ads.loader.AppServices;

/**
 * The default banner's presenter, which its ad container shows and hides the banner through;
 * BannerAdContainerChoreographerFactory makes it with the app services. It presents as the
 * adjustable banner's does; no file shows how either is attached.
 */
public final class BannerAdContainerChoreographerB extends BannerAdContainerChoreographer {

    public BannerAdContainerChoreographerB(AppServices appServices) {
        super(appServices);
    }
}
