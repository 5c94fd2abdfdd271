package ads.interstitial;

import adcore.FrameRenderer;
import ads.mediation.AdDisplayer;

/**
 * The interstitial unit as the ad graph builds it: the unit's controller, which the shower reaches
 * as its displayer, built with its display controller.
 */
public final class InterstitialAdUnit {
    public final AdDisplayer displayer;

    public InterstitialAdUnit(AdDisplayer displayer, FrameRenderer displayController) {
        this.displayer = displayer;
    }
}
