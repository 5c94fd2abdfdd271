package ads.config;

import ad.factory.TrackerSupplier;
import app.analytics.AnalyticsLogger;

// Factory for creating EventLogger instances with injected dependencies
public final class ComplianceServiceFactory implements dagger.internal.Factory {
    
    public final javax.inject.Provider dataProvider;
    public final TrackerSupplier adsInfoProvider; // Provider for AnalyticsLogger
    public final dagger.internal.Provider repositoryProvider; // Provider for PurchaseNotifier

    // Constructor to initialize the factory with required providers
    public ComplianceServiceFactory(javax.inject.Provider dataProvider, TrackerSupplier adsInfoProvider, dagger.internal.Provider repositoryProvider) {
        this.dataProvider = dataProvider;
        this.adsInfoProvider = adsInfoProvider;
        this.repositoryProvider = repositoryProvider;
    }

    // Creates an EventLogger instance with resolved dependencies
    @Override
    public Object get() {
        // Every provider is queried on each get call.
        PersistenceService configLoader = (PersistenceService) dataProvider.get();
        AnalyticsLogger analyticsLogger = (AnalyticsLogger) adsInfoProvider.get(); // Get ad analytics logger
        PurchaseNotifier purchaseNotifier = (PurchaseNotifier) repositoryProvider.get(); // Get purchase notifier

        // A new EventLogger is built per call, with no caching.
        return new EventLogger(configLoader, analyticsLogger, purchaseNotifier); // Build and return new instance
    }
}
