package ads.mediation;

import adconfig.AdDisplayConfig;
import adconfig.AdDisplayDefaults;

/**
 * The ad graph's factory of the AdSelectorRegistry that the unit controllers take (AdServiceContainer
 * builds it from the display config, the mediation settings and the display defaults). No file
 * shows the registry class it builds, so get() refuses.
 */
public final class MediationFactory implements dagger.internal.Factory {
    public final AdDisplayConfig adDisplayConfig;
    public final javax.inject.Provider mediationSettingsProvider;
    public final AdDisplayDefaults adDisplayDefaults;

    public MediationFactory(AdDisplayConfig adDisplayConfig, javax.inject.Provider mediationSettingsProvider, AdDisplayDefaults adDisplayDefaults) {
        this.adDisplayConfig = adDisplayConfig;
        this.mediationSettingsProvider = mediationSettingsProvider;
        this.adDisplayDefaults = adDisplayDefaults;
    }

    @Override
    public Object get() {
        throw new IllegalStateException("No file shows the AdSelectorRegistry built from the display config");
    }
}
