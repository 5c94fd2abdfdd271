/*
 * Returns the immediate form of the main coroutine dispatcher.
 */
package ad.factory;

import app.di.ScopedProvider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import util.ContinuationUtils;

public final class ImmediateDispatcherProvider implements ScopedProvider {
    @Override
    public Object get() {
        // Read for its class-initialization side effect.
        CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
        // The immediate dispatcher does not dispatch again when the caller is already on the main
        // thread, so such work runs in place.
        MainCoroutineDispatcher immediate = ((MainCoroutineDispatcher) Dispatchers.getMain()).getImmediate();
        ContinuationUtils.checkNotNull(immediate);
        return immediate;
    }
}
