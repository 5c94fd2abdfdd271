package ad.factory;

import app.service.ExternalNetworkingService;
import felis.di.ServiceLocator;
import util.ContinuationUtils;

public final class ComponentEventSourceProvider implements dagger.internal.Factory {
    @Override
    public Object get() {
        ExternalNetworkingService service =
            ServiceLocator.getNetworkServices().externalNetworkingService;
        // The external networking service is checked on every get() call, before it is
        // returned: a null one fails here.
        ContinuationUtils.checkNotNullFromProvides(service);
        return service;
    }
}
