package app.rewarded;

import adcore.FrameRenderer;
import app.ads.config.ConsentManager;
import app.ads.loader.AppServices;
import rewarded.RewardedAd;

/**
 * The rewarded unit as the ad graph builds it: the unit's controller, which the loader reaches as
 * its ad, built with its display controller, the compliance it follows and the app services.
 */
public final class RewardedHolder {
    public final RewardedAd ad;
    /** The unit's full-page ad manager, which shows its stored ads. */
    public final FrameRenderer renderer;

    public RewardedHolder(RewardedAd ad, FrameRenderer displayController, ConsentManager compliance, AppServices appServices) {
        this.ad = ad;
        this.renderer = displayController;
    }
}
