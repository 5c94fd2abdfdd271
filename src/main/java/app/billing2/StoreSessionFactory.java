/*
 * Dagger factory that builds a new ConnectionManager on each get, from the component's
 * configuration scope and the AnalyticsLogger that tokenProvider supplies.
 */
package app.billing2;

import app.analytics.AnalyticsLogger;
import app.inject.ModuleProvider;

public final class StoreSessionFactory implements dagger.internal.Factory {
    public final ModuleProvider sessionProvider;
    public final ModuleProvider tokenProvider;

    public StoreSessionFactory(ModuleProvider sessionProvider, ModuleProvider tokenProvider) {
        this.sessionProvider = sessionProvider;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public Object get() {
        kotlinx.coroutines.CoroutineScope scope = this.sessionProvider.component.configuration();
        // A tokenProvider bound to anything other than AnalyticsLogger fails this cast.
        AnalyticsLogger analytics = (AnalyticsLogger) this.tokenProvider.get();
        return new ConnectionManager(scope, analytics);
    }
}
