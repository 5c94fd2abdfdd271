/*
 * Looks up connectivityObserver from ServiceLocator.getNetworkServices() on every get(), hands it
 * to ContinuationUtils.checkNotNullFromProvides, and returns the same reference.
 */
package ad.factory;

import app.connectivity.ConnectivityObserver;
import felis.di.ServiceLocator;
import util.ContinuationUtils;

public final class ConnectivityObserverProvider implements dagger.internal.Factory {
    @Override
    public Object get() {
        ConnectivityObserver observer = ServiceLocator.getNetworkServices().connectivityObserver;
        ContinuationUtils.checkNotNullFromProvides(observer);
        return observer;
    }
}
