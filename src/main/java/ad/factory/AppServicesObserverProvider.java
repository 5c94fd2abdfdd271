/*
 * Builds a new AppServicesObserver on each get() call from the AppServices and AppLifecycleHolder
 * fetched from its two providers. Both are fetched and cast before either is passed to s.f, so a
 * wrong type from the second source surfaces as ClassCastException after the first source has
 * already been queried.
 */
package ad.factory;

import Nd.s;
import app.ads.loader.AppServices;
import appstate.AppServicesObserver;
import lifecycle.AppLifecycleHolder;

public final class AppServicesObserverProvider implements dagger.internal.Factory {
    public final javax.inject.Provider appServicesSource;
    public final javax.inject.Provider lifecycleObserverSource;

    public AppServicesObserverProvider(javax.inject.Provider appServicesSource, javax.inject.Provider lifecycleObserverSource) {
        this.appServicesSource = appServicesSource;
        this.lifecycleObserverSource = lifecycleObserverSource;
    }

    @Override // dagger.internal.Factory
    public Object get() {
        AppServices appServices = (AppServices) this.appServicesSource.get();
        AppLifecycleHolder lifecycleObserver = (AppLifecycleHolder) this.lifecycleObserverSource.get();
        s.f(appServices, "appServices");
        s.f(lifecycleObserver, "lifecycleObserver");
        return new AppServicesObserver(appServices, lifecycleObserver);
    }
}
