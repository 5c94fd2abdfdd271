package app.adprovider;

/**
 * The ad graph's factory of the AdAdapterRegistry that the unit controllers take (AdServiceContainer
 * builds it from the app services, the set of adapter factories and the inventory, external
 * bidding and RTB factories). The registry picks among the set (with the RTB factory in it), the
 * external bidding factory and the inventory factory.
 */
public final class AdProviderCollection implements dagger.internal.Factory {
    public final javax.inject.Provider appServicesProvider;
    public final javax.inject.Provider adapterFactoriesProvider;
    public final javax.inject.Provider adInventoryFactoryProvider;
    public final javax.inject.Provider externalBiddingFactoryProvider;
    public final javax.inject.Provider rtbFactoryProvider;

    public AdProviderCollection(javax.inject.Provider appServicesProvider, javax.inject.Provider adapterFactoriesProvider, javax.inject.Provider adInventoryFactoryProvider, javax.inject.Provider externalBiddingFactoryProvider, javax.inject.Provider rtbFactoryProvider) {
        this.appServicesProvider = appServicesProvider;
        this.adapterFactoriesProvider = adapterFactoriesProvider;
        this.adInventoryFactoryProvider = adInventoryFactoryProvider;
        this.externalBiddingFactoryProvider = externalBiddingFactoryProvider;
        this.rtbFactoryProvider = rtbFactoryProvider;
    }

    @Override
    public Object get() {
        // The RTB factory (app.binding.ServiceBinding) is one of the set: it builds the adapters
        // of the configs that name its network.
        java.util.Set factories = new java.util.LinkedHashSet((java.util.Set) this.adapterFactoriesProvider.get());
        factories.add(this.rtbFactoryProvider.get());
        return new AdapterRegistry(factories,
                (ads.factory.AdapterFactoryBase) this.adInventoryFactoryProvider.get(),
                (ads.factory.AdapterFactoryBase) this.externalBiddingFactoryProvider.get());
    }
}
