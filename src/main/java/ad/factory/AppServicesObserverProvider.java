package ad.factory;

import Nd.s;
import app.ads.loader.AppServices;
import appstate.AppServicesObserver;
import lifecycle.AppLifecycleHolder;

public final class AppServicesObserverProvider implements sd.c {
    public final ud.a_2 appServicesSource;
    public final ud.a_2 lifecycleObserverSource;

    public AppServicesObserverProvider(ud.a_2 appServicesSource, ud.a_2 lifecycleObserverSource) {
        this.appServicesSource = appServicesSource;
        this.lifecycleObserverSource = lifecycleObserverSource;
    }

    @Override // sd.c
    public Object get() {
        // Both dependencies are fetched before either is passed to s.f. Each call then builds a
        // new AppServicesObserver from them.
        AppServices appServices = (AppServices) this.appServicesSource.get();
        AppLifecycleHolder lifecycleObserver = (AppLifecycleHolder) this.lifecycleObserverSource.get();
        s.f(appServices, "appServices");
        s.f(lifecycleObserver, "lifecycleObserver");
        return new AppServicesObserver(appServices, lifecycleObserver);
    }
}
