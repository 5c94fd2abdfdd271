package app.continuation;

import adcore.FrameRenderer;
import ads.mediation.AdDisplayer;

/**
 * The manual news unit as the ad graph builds it: the unit's controller, which the shower reaches as its
 * displayer, paired with its display controller.
 */
public final class TalbeVioAdUnit {
    public final AdDisplayer displayer;
    public final FrameRenderer displayController;

    public TalbeVioAdUnit(AdDisplayer displayer, FrameRenderer displayController) {
        this.displayer = displayer;
        this.displayController = displayController;
    }
}
