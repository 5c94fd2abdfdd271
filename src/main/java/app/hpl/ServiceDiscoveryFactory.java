/*
 * Builds a new ServiceDiscovery on each get call. The context and application state are fetched
 * from their providers at that moment. The preferences provider is wrapped so it is not fetched
 * until the ServiceDiscovery first reads it.
 */
package app.hpl;

import android.content.Context;

import app.state.ApplicationState;

public final class ServiceDiscoveryFactory implements dagger.internal.Factory {

    public final dagger.internal.InstanceFactory contextFactory;

    public final javax.inject.Provider applicationStateProvider;

    public final dagger.internal.DelegateFactory preferencesProvider;

    public ServiceDiscoveryFactory(dagger.internal.DelegateFactory preferencesProvider, dagger.internal.InstanceFactory contextFactory, javax.inject.Provider applicationStateProvider) {
        this.contextFactory = contextFactory;
        this.applicationStateProvider = applicationStateProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        // DoubleCheck.lazy caches the first value it fetches, so each built ServiceDiscovery
        // reuses one preferences instance for its whole life.
        return new ServiceDiscovery((Context) this.contextFactory.get(), (ApplicationState) this.applicationStateProvider.get(), dagger.internal.DoubleCheck.lazy(this.preferencesProvider));
    }
}
