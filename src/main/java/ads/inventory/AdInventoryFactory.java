/*
 * Provides AdapterFactory to the dependency graph through two untyped providers, read on every
 * get() call rather than at construction. Each result is cast, so a provider that yields another
 * type fails there with a ClassCastException.
 */
package ads.inventory;

import ads.factory.FilterFactory;
import app.ads.loader.AppServices;
import app.di.ScopedProvider;
import javax.inject.Provider;

/**
 * Each get() builds a new AdapterFactory from the app services and the filter factory.
 */
public final class AdInventoryFactory implements ScopedProvider {
    public final Provider appServicesProvider;
    public final Provider filterFactoryProvider;

    public AdInventoryFactory(Provider appServicesProvider, Provider filterFactoryProvider) {
        this.appServicesProvider = appServicesProvider;
        this.filterFactoryProvider = filterFactoryProvider;
    }

    @Override
    public Object get() {
        AppServices appServices = (AppServices) appServicesProvider.get();
        FilterFactory filterFactory = (FilterFactory) filterFactoryProvider.get();
        return new AdapterFactory(appServices, filterFactory);
    }
}
