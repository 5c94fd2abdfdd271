package ads.config;

import ad.factory.ComponentHandleProvider;
import ad.factory.SdkComponentProvider;
import app.ads.settings.AdSettings;
import app.buildinfo.EnvironmentInfo;
import app.buildinfo.InstalledAppsProvider;

// Factory for creating AdsEnvironmentInfo instances with injected dependencies
public final class AdsEnvironmentInfoFactory implements dagger.internal.Factory {
    
    public final SdkComponentProvider environmentInfoProvider; // Provider for EnvironmentInfo
    public final ComponentHandleProvider installedAppsProvider; // Provider for InstalledAppsProvider
    public final dagger.internal.InstanceFactory settingsProvider; // Provider for AdSettings

    // Constructor to initialize the factory with required providers
    public AdsEnvironmentInfoFactory(SdkComponentProvider environmentInfoProvider, 
                                      ComponentHandleProvider installedAppsProvider, 
                                      dagger.internal.InstanceFactory settingsProvider) {
        this.environmentInfoProvider = environmentInfoProvider;
        this.installedAppsProvider = installedAppsProvider;
        this.settingsProvider = settingsProvider;
    }

    // Creates an AdsEnvironmentInfo instance with resolved dependencies
    @Override
    public Object get() {
        EnvironmentInfo environmentInfo = (EnvironmentInfo) environmentInfoProvider.get(); // Get environment info
        InstalledAppsProvider installedAppsProvider = (InstalledAppsProvider) this.installedAppsProvider.get(); // Get installed apps provider
        // Reads the settings provider's c field directly rather than calling get, unlike the other
        // two providers.
        AdSettings settings = (AdSettings) settingsProvider.get(); // Get ad settings

        // A new AdsEnvironmentInfo is built on every call, and no instance is reused.
        return new AdsEnvironmentInfo(environmentInfo, installedAppsProvider, settings); // Build and return new instance
    }
}
