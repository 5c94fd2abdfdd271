package controllers;

import app.adcache.AdStorageController;
import app.ads.loader.AppServices;
import app.connectivity.ConnectivityObserver;
import lifecycle.AppLifecycleHolder;

/**
 * The ad storage the banner units share: the connectivity-lifecycle providers in ad.factory build
 * one from the app services, the connectivity observer and the app lifecycle, and the banner
 * controllers and their display providers take it as their AdStorageController. It keeps what it
 * is given; no caller shows more of it.
 */
public final class ConnectivityLifecycleController implements AdStorageController {
    public final AppServices appServices;
    public final ConnectivityObserver connectivityObserver;
    public final AppLifecycleHolder lifecycleObserver;

    public ConnectivityLifecycleController(AppServices appServices, ConnectivityObserver connectivityObserver, AppLifecycleHolder lifecycleObserver) {
        this.appServices = appServices;
        this.connectivityObserver = connectivityObserver;
        this.lifecycleObserver = lifecycleObserver;
    }
}
