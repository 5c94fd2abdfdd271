package app.hpl;

import android.content.Context;

import app.state.ApplicationState;

/**
 * Builds a new ServiceDiscovery on every get() call. The constructor takes preferencesProvider
 * first, unlike the field order.
 */
public final class ServiceDiscoveryFactory implements sd.c {

    public final sd.d_2 contextFactory;

    public final ud.a_2 applicationStateProvider;

    public final sd.a_2 preferencesProvider;

    public ServiceDiscoveryFactory(sd.a_2 preferencesProvider, sd.d_2 contextFactory, ud.a_2 applicationStateProvider) {
        this.contextFactory = contextFactory;
        this.applicationStateProvider = applicationStateProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        // Preferences are wrapped rather than read here, so they are only fetched when
        // ServiceDiscovery needs them.
        return new ServiceDiscovery((Context) this.contextFactory.c, (ApplicationState) this.applicationStateProvider.get(), sd.b_2.b(this.preferencesProvider));
    }
}
