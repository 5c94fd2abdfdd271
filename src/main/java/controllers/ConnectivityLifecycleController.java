package controllers;

import app.adcache.AdUnitQueue;
import app.ads.loader.AppServices;
import app.connectivity.ConnectivityObserver;
import lifecycle.AppLifecycleHolder;

/**
 * The ad storage the banner units share: the connectivity-lifecycle providers in ad.factory build
 * one from the app services, the connectivity observer and the app lifecycle, and the banner
 * controllers and their display providers take it as their AdStorageController. It is the queue
 * of the units' loaded ads, which reports its additions to the app lifecycle holder; no caller
 * shows what it does with the services or the connectivity.
 */
public final class ConnectivityLifecycleController extends AdUnitQueue {
    public ConnectivityLifecycleController(AppServices appServices, ConnectivityObserver connectivityObserver, AppLifecycleHolder lifecycleObserver) {
        super(lifecycleObserver, false);
    }
}
