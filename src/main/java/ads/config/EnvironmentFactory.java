package ads.config;

import ad.factory.DispatcherProvider;
import android.content.Context;
import app.ads.settings.AdSettings;
import kotlinx.coroutines.CoroutineScope;

// Factory for creating UpdateService instances with injected dependencies
public final class EnvironmentFactory implements dagger.internal.Factory {
    
    public final dagger.internal.InstanceFactory contextProvider; // Provider for application context
    public final javax.inject.Provider configProvider; // Provider for PersistenceService
    public final dagger.internal.InstanceFactory settingsProvider; // Provider for AdSettings
    public final DispatcherProvider installedAppsProvider; // Provider for the coroutine scope

    // Constructor to initialize the factory with required providers
    public EnvironmentFactory(dagger.internal.InstanceFactory contextProvider, javax.inject.Provider configProvider, 
                               dagger.internal.InstanceFactory settingsProvider, DispatcherProvider installedAppsProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
        this.installedAppsProvider = installedAppsProvider;
    }

    // Creates an UpdateService instance with resolved dependencies
    @Override
    public Object get() {
        // An InstanceFactory's get gives the one instance it was made with.
        Context context = (Context) contextProvider.get(); // Get application context
        PersistenceService configLoader = (PersistenceService) configProvider.get(); // Get config loader
        AdSettings settings = (AdSettings) settingsProvider.get(); // Get ad settings
        CoroutineScope mainScope = (CoroutineScope) installedAppsProvider.get(); // Get main coroutine scope

        // Nothing is cached, so each get call builds a separate UpdateService from the providers'
        // current values.
        return new UpdateService(context, configLoader, settings, mainScope); // Build and return new instance
    }
}
