package ads.config;

import app.service.ExternalNetworkingService;
import ad.factory.ComponentEventSourceProvider;

// Factory for creating ConfigLoader instances with injected dependencies
public final class ConfigLoaderFactory implements dagger.internal.Factory {
    
    public final ComponentEventSourceProvider configProvider; // Provider for ExternalNetworkingService

    // Constructor to initialize the factory with required providers
    public ConfigLoaderFactory(ComponentEventSourceProvider configProvider) {
        this.configProvider = configProvider;
    }

    // Creates a ConfigLoader instance with resolved dependencies
    @Override
    public Object get() {
        // If the provider returns something other than an ExternalNetworkingService, this cast
        // throws ClassCastException.
        ExternalNetworkingService configuration = (ExternalNetworkingService) configProvider.get(); // Get networking service
        // Each call builds a new ConfigLoader, and none is reused.
        return new ConfigLoader(configuration); // Build and return new instance
    }
}
