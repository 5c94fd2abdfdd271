package app.rewarded;

import adcore.FrameRenderer;
import app.ads.config.ConsentManager;
import app.ads.loader.AppServices;
import rewarded.RewardedAd;

/**
 * The rewarded unit as the ad graph builds it: the unit's controller, which the loader reaches as
 * its ad, with its display controller, the compliance it follows and the app services.
 */
public final class RewardedHolder {
    public final RewardedAd ad;
    public final FrameRenderer displayController;
    public final ConsentManager compliance;
    public final AppServices appServices;

    public RewardedHolder(RewardedAd ad, FrameRenderer displayController, ConsentManager compliance, AppServices appServices) {
        this.ad = ad;
        this.displayController = displayController;
        this.compliance = compliance;
        this.appServices = appServices;
    }
}
