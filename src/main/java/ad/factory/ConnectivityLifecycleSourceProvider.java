/*
 * Assembles a new ConnectivityLifecycleController on each get() from AppServices, a
 * ConnectivityObserver and an AppLifecycleHolder. Unlike its sibling factories, this one takes the
 * lifecycle value from a dagger.internal.Provider. All three values are fetched and cast before
 * any Nd.s.f call, and the controller is created only after all three labelled calls.
 */
package ad.factory;

import app.ads.loader.AppServices;
import app.connectivity.ConnectivityObserver;
import controllers.ConnectivityLifecycleController;
import lifecycle.AppLifecycleHolder;

public final class ConnectivityLifecycleSourceProvider implements dagger.internal.Factory {
    public final javax.inject.Provider appServicesProvider;
    /**
     * The concrete ConnectivityObserverProvider, which reads the observer from
     * ServiceLocator.getNetworkServices() on every get().
     */
    public final ConnectivityObserverProvider connectivityProvider;
    /**
     * The lifecycle source is an dagger.internal.Provider rather than a javax.inject.Provider, but its value is still cast to
     * AppLifecycleHolder.
     */
    public final dagger.internal.Provider lifecycleProvider;

    /**
     * The third parameter must be a dagger.internal.Provider; a plain javax.inject.Provider does
     * not fit this signature.
     */
    public ConnectivityLifecycleSourceProvider(javax.inject.Provider appServicesProvider,
                                                ConnectivityObserverProvider connectivityProvider,
                                                dagger.internal.Provider lifecycleProvider) {
        this.appServicesProvider = appServicesProvider;
        this.connectivityProvider = connectivityProvider;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public Object get() {
        AppServices appServices = (AppServices)appServicesProvider.get();
        ConnectivityObserver connectivityObserver = (ConnectivityObserver)connectivityProvider.get();
        // A value of another type fails at this cast with ClassCastException, before the labelled
        // calls below.
        AppLifecycleHolder lifecycleHolder = (AppLifecycleHolder)lifecycleProvider.get();

        Nd.s.f(appServices, "appServices");
        Nd.s.f(connectivityObserver, "connectivityObserver");
        Nd.s.f(lifecycleHolder, "lifecycleObserver");
        return new ConnectivityLifecycleController(appServices, connectivityObserver, lifecycleHolder);
    }
}
