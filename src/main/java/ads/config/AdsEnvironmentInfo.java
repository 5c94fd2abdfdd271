package ads.config;

import app.ads.settings.AdSettings;
import app.buildinfo.EnvironmentInfo;
import app.buildinfo.InstalledAppsProvider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds environment, installed-apps and settings dependencies together. All three are fixed at
 * construction.
 */
public final class AdsEnvironmentInfo {
    public final EnvironmentInfo environmentInfo; // Device information provider
    public final InstalledAppsProvider installedAppsProvider; // Installed apps provider
    public final AdSettings settings; // Ad configuration settings

    /**
     * Initializes the environment with required dependencies
     *
     * @param environmentInfo Device information provider
     * @param installedAppsProvider Installed apps provider
     * @param settings Ad configuration settings
     */
    public AdsEnvironmentInfo(
            EnvironmentInfo environmentInfo,
            InstalledAppsProvider installedAppsProvider,
            AdSettings settings) {
        // A null argument throws here, so all three fields are always non-null.
        Intrinsics.checkNotNullParameter(environmentInfo, "environmentInfo");
        Intrinsics.checkNotNullParameter(installedAppsProvider, "installedAppsProvider");
        Intrinsics.checkNotNullParameter(settings, "settings");

        this.environmentInfo = environmentInfo;
        this.installedAppsProvider = installedAppsProvider;
        this.settings = settings;
    }
}
