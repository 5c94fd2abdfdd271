package ads.config;

import ad.factory.DataStoreSupplier;
import app.ads.config.ConsentManager;

// Factory for creating ComplianceRepository instances with injected dependencies
public final class ComplianceRepositoryFactory implements dagger.internal.Factory {
    
    public final DataStoreSupplier complianceProvider;

    // Constructor to initialize the factory with required providers
    public ComplianceRepositoryFactory(DataStoreSupplier complianceProvider) {
        this.complianceProvider = complianceProvider;
    }

    // Creates a ComplianceRepository instance with resolved dependencies
    @Override
    public Object get() {
        ConsentManager compliance = (ConsentManager) complianceProvider.get(); // Get compliance manager

        // A new repository is built per call around the provider's current ConsentManager.
        return new ComplianceRepository(compliance); // Build and return new instance
    }
}
