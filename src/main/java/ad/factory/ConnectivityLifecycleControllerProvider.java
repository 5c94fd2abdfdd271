package ad.factory;

import app.ads.loader.AppServices;
import app.connectivity.ConnectivityObserver;
import controllers.ConnectivityLifecycleController;
import lifecycle.AppLifecycleHolder;

/**
 * Builds a new ConnectivityLifecycleController on every call; nothing is cached.
 */
public final class ConnectivityLifecycleControllerProvider implements sd.c {
    public final ud.a_2 appServicesProvider;
    public final ConnectivityObserverProvider connectivityProvider;
    public final ud.a_2 lifecycleProvider;

    public ConnectivityLifecycleControllerProvider(ud.a_2 appServicesProvider,
                                                    ConnectivityObserverProvider connectivityProvider,
                                                    ud.a_2 lifecycleProvider) {
        this.appServicesProvider = appServicesProvider;
        this.connectivityProvider = connectivityProvider;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public Object get() {
        AppServices appServices = (AppServices)appServicesProvider.get();
        // Going through ConnectivityObserverProvider registers the observer with ContinuationUtils
        // before the labelled calls below run.
        ConnectivityObserver connectivityObserver = (ConnectivityObserver)connectivityProvider.get();
        AppLifecycleHolder lifecycleHolder = (AppLifecycleHolder)lifecycleProvider.get();

        Nd.s.f(appServices, "appServices");
        Nd.s.f(connectivityObserver, "connectivityObserver");
        // The holder is labelled "lifecycleObserver", the same name the lifecycle providers in
        // this package use.
        Nd.s.f(lifecycleHolder, "lifecycleObserver");
        return new ConnectivityLifecycleController(appServices, connectivityObserver, lifecycleHolder);
    }
}
