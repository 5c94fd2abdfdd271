/*
 * Dagger factory that builds a NetworkMonitor from four injected providers, each read once per
 * get() call.
 */
package app.connectivity;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import app.state.ApplicationState;
import app.migration.DefaultDispatcherProvider;

public final class ConnectivityObserverProvider implements dagger.internal.Factory {
    /**
     * Supplies the Context, which is cast on read, so it must yield a Context.
     */
    public final dagger.internal.InstanceFactory contextProvider;

    /**
     * The value from dispatcherProvider is passed as the CoroutineScope and the value from
     * scopeProvider as the CoroutineDispatcher, so these providers must yield those types.
     */
    public final DefaultDispatcherProvider dispatcherProvider;
    public final javax.inject.Provider scopeProvider;

    /**
     * Supplies the ApplicationState handed to the monitor.
     */
    public final javax.inject.Provider configProvider;

    public ConnectivityObserverProvider(dagger.internal.InstanceFactory contextProvider, javax.inject.Provider configProvider, DefaultDispatcherProvider dispatcherProvider, javax.inject.Provider scopeProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.scopeProvider = scopeProvider;
    }

    /**
     * Creates a new NetworkMonitor on every call, so callers that need one shared observer must
     * cache it. The context is read through get().
     */
    @Override
    public Object get() {
        Context context = (Context) this.contextProvider.get();
        ApplicationState size = (ApplicationState) this.configProvider.get();
        CoroutineScope scope = (CoroutineScope) this.dispatcherProvider.get();
        CoroutineDispatcher dispatcher = (CoroutineDispatcher) this.scopeProvider.get();
        return new NetworkMonitor(context, size, scope, dispatcher);
    }
}
