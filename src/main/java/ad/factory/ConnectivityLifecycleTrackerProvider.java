/*
 * Produces a new ConnectivityLifecycleController every time get() runs, combining AppServices, the
 * ConnectivityObserver and the AppLifecycleHolder from three providers. The fetches and casts all
 * come first, then the three Nd.s.f calls with their labels, then construction, so a failure at
 * any earlier step stops before the controller exists.
 */
package ad.factory;

import app.ads.loader.AppServices;
import app.connectivity.ConnectivityObserver;
import controllers.ConnectivityLifecycleController;
import lifecycle.AppLifecycleHolder;

public final class ConnectivityLifecycleTrackerProvider implements dagger.internal.Factory {
    public final javax.inject.Provider appServicesProvider;
    /**
     * The concrete ConnectivityObserverProvider type, whose get() reads connectivityObserver from
     * ServiceLocator.getNetworkServices() on every call.
     */
    public final ConnectivityObserverProvider connectivityProvider;
    public final javax.inject.Provider lifecycleProvider;

    public ConnectivityLifecycleTrackerProvider(javax.inject.Provider appServicesProvider,
                                                 ConnectivityObserverProvider connectivityProvider,
                                                 javax.inject.Provider lifecycleProvider) {
        this.appServicesProvider = appServicesProvider;
        this.connectivityProvider = connectivityProvider;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public Object get() {
        AppServices appServices = (AppServices)appServicesProvider.get();
        ConnectivityObserver connectivityObserver = (ConnectivityObserver)connectivityProvider.get();
        AppLifecycleHolder lifecycleHolder = (AppLifecycleHolder)lifecycleProvider.get();

        Nd.s.f(appServices, "appServices");
        Nd.s.f(connectivityObserver, "connectivityObserver");
        // The holder is labelled "lifecycleObserver" here.
        Nd.s.f(lifecycleHolder, "lifecycleObserver");
        return new ConnectivityLifecycleController(appServices, connectivityObserver, lifecycleHolder);
    }
}
