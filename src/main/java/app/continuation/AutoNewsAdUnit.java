package app.continuation;

import adcore.FrameRenderer;
import ads.mediation.AdDisplayer;

/**
 * The auto news unit as the ad graph builds it: the unit's controller, which the shower reaches as its
 * displayer, paired with its display controller.
 */
public final class AutoNewsAdUnit {
    public final AdDisplayer displayer;
    public final FrameRenderer displayController;

    public AutoNewsAdUnit(AdDisplayer displayer, FrameRenderer displayController) {
        this.displayer = displayer;
        this.displayController = displayController;
    }
}
