package ad.factory;

import app.ads.loader.AppServices;
import app.connectivity.ConnectivityObserver;
import controllers.ConnectivityLifecycleController;
import lifecycle.AppLifecycleHolder;

public final class ConnectivityLifecycleSourceProvider implements sd.c {
    public final ud.a_2 appServicesProvider;
    public final ConnectivityObserverProvider connectivityProvider;
    /**
     * The lifecycle source is an sd.e_2 rather than a ud.a_2, but its value is still cast to
     * AppLifecycleHolder.
     */
    public final sd.e_2 lifecycleProvider;

    public ConnectivityLifecycleSourceProvider(ud.a_2 appServicesProvider,
                                                ConnectivityObserverProvider connectivityProvider,
                                                sd.e_2 lifecycleProvider) {
        this.appServicesProvider = appServicesProvider;
        this.connectivityProvider = connectivityProvider;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public Object get() {
        AppServices appServices = (AppServices)appServicesProvider.get();
        // Using ConnectivityObserverProvider registers the observer with ContinuationUtils before
        // the controller is built.
        ConnectivityObserver connectivityObserver = (ConnectivityObserver)connectivityProvider.get();
        AppLifecycleHolder lifecycleHolder = (AppLifecycleHolder)lifecycleProvider.get();

        Nd.s.f(appServices, "appServices");
        Nd.s.f(connectivityObserver, "connectivityObserver");
        Nd.s.f(lifecycleHolder, "lifecycleObserver");
        // A new controller is returned on every call.
        return new ConnectivityLifecycleController(appServices, connectivityObserver, lifecycleHolder);
    }
}
