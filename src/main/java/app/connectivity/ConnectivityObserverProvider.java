package app.connectivity;

import ae.E_2;
import ae.J_2;

import android.content.Context;

import appstate.ApplicationState;
import app.migration.DefaultDispatcherProvider;

public final class ConnectivityObserverProvider implements sd.c {
    public final sd.d_2 contextProvider;

    public final DefaultDispatcherProvider dispatcherProvider;
    public final ud.a_2 scopeProvider;

    public final ud.a_2 configProvider;

    public ConnectivityObserverProvider(sd.d_2 contextProvider, ud.a_2 configProvider, DefaultDispatcherProvider dispatcherProvider, ud.a_2 scopeProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.scopeProvider = scopeProvider;
    }

    /**
     * Creates a new NetworkMonitor on every call, so callers that need one shared observer must
     * cache it. The context is read from field c, not through get().
     */
    @Override
    public Object get() {
        Context context = (Context) this.contextProvider.c;
        ApplicationState size = (ApplicationState) this.configProvider.get();
        J_2 scope = (J_2) this.dispatcherProvider.get();
        E_2 dispatcher = (E_2) this.scopeProvider.get();
        return new NetworkMonitor(context, size, scope, dispatcher);
    }
}
