package ad.factory;

import app.service.ExternalNetworkingService;
import felis.di.ServiceLocator;
import util.ContinuationUtils;

public final class ComponentEventSourceProvider implements dagger.internal.Factory {
    @Override
    public Object get() {
        ExternalNetworkingService service =
            ServiceLocator.getNetworkServices().externalNetworkingService;
        // The external networking service is registered on every get() call, before it is
        // returned.
        ContinuationUtils.register(service);
        return service;
    }
}
