package ads.interstitial;

import adcore.FrameRenderer;
import ads.mediation.AdDisplayer;

/**
 * The interstitial unit as the ad graph builds it: the unit's controller, which the shower reaches
 * as its displayer, paired with its display controller.
 */
public final class InterstitialAdUnit {
    public final AdDisplayer displayer;
    public final FrameRenderer displayController;

    public InterstitialAdUnit(AdDisplayer displayer, FrameRenderer displayController) {
        this.displayer = displayer;
        this.displayController = displayController;
    }
}
