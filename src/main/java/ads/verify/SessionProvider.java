/*
 * Dagger factory that builds a new AsyncTaskQueue on each get, from the scope supplied by the
 * injected provider and the dispatcher from SingletonProviders.immediateDispatcherProvider.
 */
package ads.verify;

import ad.factory.DispatcherProvider;
import ad.factory.SingletonProviders;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class SessionProvider implements dagger.internal.Factory {
    public final DispatcherProvider $io;

    public SessionProvider(DispatcherProvider dispatcherProvider) {
        this.$io = dispatcherProvider;
    }

    @Override
    public Object get() {
        return new AsyncTaskQueue((CoroutineScope) this.$io.get(), (CoroutineDispatcher) SingletonProviders.immediateDispatcherProvider.get());
    }
}
