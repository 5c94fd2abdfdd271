package ad.factory;

import app.ads.loader.AppServices;
import app.connectivity.ConnectivityObserver;
import controllers.ConnectivityLifecycleController;
import lifecycle.AppLifecycleHolder;

/**
 * Builds a new ConnectivityLifecycleController on each call; this provider caches nothing.
 */
public final class ConnectivityLifecycleTrackerProvider implements sd.c {
    public final ud.a_2 appServicesProvider;
    public final ConnectivityObserverProvider connectivityProvider;
    public final ud.a_2 lifecycleProvider;

    public ConnectivityLifecycleTrackerProvider(ud.a_2 appServicesProvider,
                                                 ConnectivityObserverProvider connectivityProvider,
                                                 ud.a_2 lifecycleProvider) {
        this.appServicesProvider = appServicesProvider;
        this.connectivityProvider = connectivityProvider;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public Object get() {
        AppServices appServices = (AppServices)appServicesProvider.get();
        // Fetching via ConnectivityObserverProvider registers the observer with ContinuationUtils
        // before the labelled calls below.
        ConnectivityObserver connectivityObserver = (ConnectivityObserver)connectivityProvider.get();
        AppLifecycleHolder lifecycleHolder = (AppLifecycleHolder)lifecycleProvider.get();

        Nd.s.f(appServices, "appServices");
        Nd.s.f(connectivityObserver, "connectivityObserver");
        // "lifecycleObserver" is the label the lifecycle holder gets across this package.
        Nd.s.f(lifecycleHolder, "lifecycleObserver");
        return new ConnectivityLifecycleController(appServices, connectivityObserver, lifecycleHolder);
    }
}
