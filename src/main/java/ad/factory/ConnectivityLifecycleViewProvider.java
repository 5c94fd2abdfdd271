/*
 * Each get() returns a new ConnectivityLifecycleController built from AppServices, a
 * ConnectivityObserver and an AppLifecycleHolder, each supplied by its own provider. Every value
 * is fetched and cast before any is passed to Nd.s.f, and the controller is created only after the
 * three labelled calls.
 */
package ad.factory;

import app.ads.loader.AppServices;
import app.connectivity.ConnectivityObserver;
import controllers.ConnectivityLifecycleController;
import lifecycle.AppLifecycleHolder;

public final class ConnectivityLifecycleViewProvider implements dagger.internal.Factory {
    public final javax.inject.Provider appServicesProvider;
    /**
     * The concrete ConnectivityObserverProvider; its get() reads the observer from
     * ServiceLocator.getNetworkServices() each time.
     */
    public final ConnectivityObserverProvider connectivityProvider;
    public final javax.inject.Provider lifecycleProvider;

    public ConnectivityLifecycleViewProvider(javax.inject.Provider appServicesProvider,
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
        // The holder's label is "lifecycleObserver".
        Nd.s.f(lifecycleHolder, "lifecycleObserver");
        return new ConnectivityLifecycleController(appServices, connectivityObserver, lifecycleHolder);
    }
}
