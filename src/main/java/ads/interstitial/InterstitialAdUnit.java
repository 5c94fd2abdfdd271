package ads.interstitial;

import adcore.FrameRenderer;
import ads.mediation.AdDisplayer;

/**
 * The interstitial unit as the ad graph builds it: the unit's controller, which the shower reaches
 * as its displayer, built with its display controller (the renderer).
 */
public final class InterstitialAdUnit {
    public final AdDisplayer displayer;
    /** The unit's full-page ad manager, which shows its stored ads. */
    public final FrameRenderer renderer;

    public InterstitialAdUnit(AdDisplayer displayer, FrameRenderer displayController) {
        this.displayer = displayer;
        this.renderer = displayController;
    }
}
