package ads.mediation;

import adconfig.AdDisplayConfig;
import adconfig.AdDisplayDefaults;

/**
 * The ad graph's factory of the AdSelectorRegistry that the unit controllers take (AdServiceContainer
 * builds it from the display config, the mediation settings and the display defaults): the selectors
 * with the display defaults, the values adapters fall back to.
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
        return new SelectorRegistry((ads.rtb.payload.AdDefaults) this.adDisplayDefaults.get());
    }
}
