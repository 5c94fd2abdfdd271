package appstate;

import app.adcache.AdStorageController;
import app.ads.loader.AppServices;
import lifecycle.AppLifecycleHolder;

/**
 * The ad storage of the MREC unit: AppServicesObserverProvider builds one from the app services
 * and the app lifecycle, and the MREC controller, its display providers and its ad provider take
 * it as their AdStorageController. No caller shows more of it, so it keeps none of what it is
 * given.
 */
public final class AppServicesObserver implements AdStorageController {
    public AppServicesObserver(AppServices appServices, AppLifecycleHolder lifecycleObserver) {
    }
}
