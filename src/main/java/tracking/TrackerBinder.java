package tracking;

/**
 * The ad graph's factory of one adapter factory for the set the provider collection reads
 * (AdServiceContainer puts it beside the plug-in set), built from the filter factory and the app
 * services. No file shows which adapter factory it builds, so get() refuses.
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
        throw new IllegalStateException("No file shows the adapter factory built from the filter factory and the app services");
    }
}
