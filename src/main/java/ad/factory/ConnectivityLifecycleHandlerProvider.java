/*
 * Creates a fresh ConnectivityLifecycleController per get() call out of AppServices, the
 * ConnectivityObserver and the AppLifecycleHolder. Each comes from its own provider, and the
 * values are read in constructor order. Every value is cast first, then each is passed to Nd.s.f
 * with its label, and only after that is the controller built.
 */
package ad.factory;

import app.ads.loader.AppServices;
import app.connectivity.ConnectivityObserver;
import controllers.ConnectivityLifecycleController;
import lifecycle.AppLifecycleHolder;

public final class ConnectivityLifecycleHandlerProvider implements dagger.internal.Factory {
    public final javax.inject.Provider appServicesProvider;
    /**
     * The concrete ConnectivityObserverProvider type; its get() reads the observer from
     * ServiceLocator.getNetworkServices() each time.
     */
    public final ConnectivityObserverProvider connectivityProvider;
    public final javax.inject.Provider lifecycleProvider;

    public ConnectivityLifecycleHandlerProvider(javax.inject.Provider appServicesProvider,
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
        // The holder is labelled "lifecycleObserver", not "lifecycleHolder".
        Nd.s.f(lifecycleHolder, "lifecycleObserver");
        return new ConnectivityLifecycleController(appServices, connectivityObserver, lifecycleHolder);
    }
}
