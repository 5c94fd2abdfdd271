package tracking;

/**
 * The ad graph's factory of one adapter factory for the set the provider collection reads
 * (AdServiceContainer puts it beside the plug-in set), built from the filter factory and the app
 * services: the inventory's AdapterFactory, which builds adapters over the registered proxies.
 */
public final class TrackerBinder implements dagger.internal.Factory {
    public final javax.inject.Provider filterFactoryProvider;
    public final javax.inject.Provider appServicesProvider;

    public TrackerBinder(javax.inject.Provider filterFactoryProvider, javax.inject.Provider appServicesProvider) {
        this.filterFactoryProvider = filterFactoryProvider;
        this.appServicesProvider = appServicesProvider;
    }

    @Override
    public Object get() {
        return new ads.inventory.AdapterFactory((app.ads.loader.AppServices) this.appServicesProvider.get(),
                (ads.factory.FilterFactory) this.filterFactoryProvider.get());
    }
}
