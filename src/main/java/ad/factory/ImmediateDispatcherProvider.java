package ad.factory;

import app.di.ScopedProvider;
import dispatch.DispatcherRegistry;
import dispatch.MainDispatcher;
import dispatch.loader.DispatcherHolder;
import dispatch.scheduling.SharedScheduler;
import util.ContinuationUtils;

public final class ImmediateDispatcherProvider implements ScopedProvider {
    @Override
    public Object get() {
        // Read for its class-initialization side effect.
        SharedScheduler defaultScheduler = DispatcherRegistry.defaultScheduler;
        // The held dispatcher must be a MainDispatcher, or the cast throws. A null immediate
        // dispatcher is rejected before it is returned.
        MainDispatcher immediate = ((MainDispatcher) DispatcherHolder.dispatcher).getImmediate();
        ContinuationUtils.checkNotNull(immediate);
        return immediate;
    }
}
