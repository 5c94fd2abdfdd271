package appstate;

import app.adcache.AdStorageController;
import app.ads.loader.AppServices;
import lifecycle.AppLifecycleHolder;

/**
 * The ad storage of the MREC unit: AppServicesObserverProvider builds one from the app services
 * and the app lifecycle, and the MREC controller, its display providers and its ad provider take
 * it as their AdStorageController. It keeps what it is given; no caller shows more of it.
 */
public final class AppServicesObserver implements AdStorageController {
    public final AppServices appServices;
    public final AppLifecycleHolder lifecycleObserver;

    public AppServicesObserver(AppServices appServices, AppLifecycleHolder lifecycleObserver) {
        this.appServices = appServices;
        this.lifecycleObserver = lifecycleObserver;
    }
}
