package ad.factory;

import app.ads.loader.AppServices;
import app.connectivity.ConnectivityObserver;
import controllers.ConnectivityLifecycleController;
import lifecycle.AppLifecycleHolder;

/**
 * Each get() builds a separate ConnectivityLifecycleController from freshly fetched dependencies.
 */
public final class ConnectivityLifecycleViewProvider implements sd.c {
    public final ud.a_2 appServicesProvider;
    public final ConnectivityObserverProvider connectivityProvider;
    public final ud.a_2 lifecycleProvider;

    public ConnectivityLifecycleViewProvider(ud.a_2 appServicesProvider,
                                              ConnectivityObserverProvider connectivityProvider,
                                              ud.a_2 lifecycleProvider) {
        this.appServicesProvider = appServicesProvider;
        this.connectivityProvider = connectivityProvider;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public Object get() {
        AppServices appServices = (AppServices)appServicesProvider.get();
        // The observer is registered with ContinuationUtils as a side effect of this fetch, before
        // the calls below.
        ConnectivityObserver connectivityObserver = (ConnectivityObserver)connectivityProvider.get();
        AppLifecycleHolder lifecycleHolder = (AppLifecycleHolder)lifecycleProvider.get();

        Nd.s.f(appServices, "appServices");
        Nd.s.f(connectivityObserver, "connectivityObserver");
        // The holder goes under the package-wide "lifecycleObserver" label.
        Nd.s.f(lifecycleHolder, "lifecycleObserver");
        return new ConnectivityLifecycleController(appServices, connectivityObserver, lifecycleHolder);
    }
}
