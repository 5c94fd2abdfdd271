package controllers;

import app.adcache.AdStorageController;
import app.ads.loader.AppServices;
import app.connectivity.ConnectivityObserver;
import lifecycle.AppLifecycleHolder;

/**
 * The ad storage the banner units share: the connectivity-lifecycle providers in ad.factory build
 * one from the app services, the connectivity observer and the app lifecycle, and the banner
 * controllers and their display providers take it as their AdStorageController. No caller shows
 * more of it, so it keeps none of what it is given.
 */
public final class ConnectivityLifecycleController implements AdStorageController {
    public ConnectivityLifecycleController(AppServices appServices, ConnectivityObserver connectivityObserver, AppLifecycleHolder lifecycleObserver) {
    }
}
