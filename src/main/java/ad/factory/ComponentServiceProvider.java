/*
 * On each get(), fetches the tracker from ServiceLocator.getMetadataTracker(), hands it to
 * ContinuationUtils.checkNotNullFromProvides, and returns that same reference.
 */
package ad.factory;

import felis.di.ServiceLocator;
import tracing.ComponentService;
import util.ContinuationUtils;

public final class ComponentServiceProvider implements dagger.internal.Factory {
    @Override
    public Object get() {
        ComponentService service =
            ServiceLocator.getMetadataTracker();
        ContinuationUtils.checkNotNullFromProvides(service);
        return service;
    }
}
