package ads.config;

import ad.factory.ConnectivityObserverProvider;
import ad.factory.DispatcherProvider;
import ad.factory.SdkComponentProvider;
import app.buildinfo.EnvironmentInfo;
import app.connectivity.ConnectivityObserver;
import kotlinx.coroutines.CoroutineScope;

// Factory for creating PurchaseNotifier instances with injected dependencies
public final class ReporterFactory implements dagger.internal.Factory {
	
	public final javax.inject.Provider adapterRegistryProvider; // Provider for ConfigLoader
	/**
	 * This provider's value is cast to PersistenceService when the factory builds.
	 */
	public final javax.inject.Provider dataProvider;
	public final ConnectivityObserverProvider timeProvider; // Provider for ConnectivityObserver
	public final SdkComponentProvider deviceProvider; // Provider for EnvironmentInfo
	public final DispatcherProvider scopeProvider; // Provider for main coroutine scope

	// Constructor to initialize the factory with required providers
	public ReporterFactory(javax.inject.Provider adapterRegistryProvider, javax.inject.Provider dataProvider, ConnectivityObserverProvider timeProvider, SdkComponentProvider deviceProvider, DispatcherProvider scopeProvider) {
		this.adapterRegistryProvider = adapterRegistryProvider;
		this.dataProvider = dataProvider;
		this.timeProvider = timeProvider;
		this.deviceProvider = deviceProvider;
		this.scopeProvider = scopeProvider;
	}

	// Creates a PurchaseNotifier instance with resolved dependencies
	@Override
	public Object get() {
		// Every provider is queried on each get call, so a new notifier receives whatever
		// instances the providers return at that moment.
		ConfigLoader adapterRegistry = (ConfigLoader) adapterRegistryProvider.get(); // Get adapter registry
		PersistenceService configLoader = (PersistenceService) dataProvider.get();
		ConnectivityObserver time = (ConnectivityObserver) timeProvider.get(); // Get connectivity observer
		EnvironmentInfo deviceInfo = (EnvironmentInfo) deviceProvider.get(); // Get device information
		CoroutineScope mainScope = (CoroutineScope) scopeProvider.get(); // Get main coroutine scope

		// A new PurchaseNotifier is built per call, and this factory caches nothing.
		return new PurchaseNotifier(adapterRegistry, configLoader, time, deviceInfo, mainScope); // Build and return new instance
	}
}
