/*
 * Builds a new ConnectivityLifecycleController on each get() from three sources: AppServices from
 * a raw provider, the ConnectivityObserver from a ConnectivityObserverProvider, and the
 * AppLifecycleHolder from a third provider. All three values are fetched and cast before any of
 * them is handed to Nd.s.f, so a provider or cast failure happens ahead of the labelled calls.
 */
package ad.factory;

import app.ads.loader.AppServices;
import app.connectivity.ConnectivityObserver;
import controllers.ConnectivityLifecycleController;
import lifecycle.AppLifecycleHolder;

public final class ConnectivityLifecycleControllerProvider implements dagger.internal.Factory {
    public final javax.inject.Provider appServicesProvider;
    /**
     * Typed as the concrete ConnectivityObserverProvider, whose get() reads connectivityObserver
     * from ServiceLocator.getNetworkServices() on every call.
     */
    public final ConnectivityObserverProvider connectivityProvider;
    public final javax.inject.Provider lifecycleProvider;

    public ConnectivityLifecycleControllerProvider(javax.inject.Provider appServicesProvider,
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
        // The holder is labelled "lifecycleObserver" rather than by its own type name.
        Nd.s.f(lifecycleHolder, "lifecycleObserver");
        return new ConnectivityLifecycleController(appServices, connectivityObserver, lifecycleHolder);
    }
}
