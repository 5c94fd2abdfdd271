package banner;

import ad.display.AdContainer;
import ads.mediation.AdDisplayer;

/**
 * A banner unit as the ad graph builds it: the unit's controller, which the banner loaders reach
 * as loader, paired with the unit's ad container, which the preloader reaches as adUnit.
 */
public final class BannerHolder {
    public final AdDisplayer loader;
    public final AdContainer adUnit;

    public BannerHolder(AdDisplayer loader, AdContainer adUnit) {
        this.loader = loader;
        this.adUnit = adUnit;
    }
}
