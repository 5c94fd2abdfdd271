/*
 * Builds a FilterFactory, not a tracker, from app services, a connectivity observer and a
 * component service. All three are fetched fresh from their providers on each get() call.
 */
package ad.factory;

import app.ads.loader.AppServices;
import app.connectivity.ConnectivityObserver;
import app.di.Provider;
import app.di.ScopedProvider;
import ads.factory.FilterFactory;
import kotlin.jvm.internal.Intrinsics;
import tracing.ComponentService;

public final class ConnectivityTrackerProvider implements ScopedProvider {
    public final Provider appServicesProvider;

    /**
     * Typed to the concrete ConnectivityObserverProvider class, so only an instance of that class
     * can be passed in, not any Provider.
     */
    public final ConnectivityObserverProvider connectivityProvider;

    /**
     * Its value is cast to ComponentService and checked under the name performanceTracker.
     */
    public final ComponentServiceProvider performanceTrackerProvider;

    public ConnectivityTrackerProvider(final Provider appServicesProvider2, final ConnectivityObserverProvider connectivityProvider2, final ComponentServiceProvider performanceTrackerProvider2) {
        this.appServicesProvider = appServicesProvider2;
        this.connectivityProvider = connectivityProvider2;
        this.performanceTrackerProvider = performanceTrackerProvider2;
    }

    @Override
    public Object get() {
        final AppServices appServices = (AppServices) this.appServicesProvider.get();
        final ConnectivityObserver connectivityObserver = (ConnectivityObserver) this.connectivityProvider.get();
        final ComponentService performanceTracker = (ComponentService) this.performanceTrackerProvider.get();
        // All three values are fetched before any check, so every provider runs even when an
        // earlier one returned null.
        final String s = "appServices";
        Intrinsics.checkNotNullParameter(appServices, s);
        final String s2 = "connectivityObserver";
        Intrinsics.checkNotNullParameter(connectivityObserver, s2);
        final String s3 = "performanceTracker";
        Intrinsics.checkNotNullParameter(performanceTracker, s3);
        return new FilterFactory(appServices, connectivityObserver, performanceTracker);
    }
}
