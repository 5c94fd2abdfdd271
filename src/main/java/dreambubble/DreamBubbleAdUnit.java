package dreambubble;

import ads.mediation.AdDisplayer;
import detail.DisplayDetailController;

/**
 * The dream bubble unit as the ad graph builds it: the unit's controller, which the shower
 * reaches as its displayer, built with its display controller.
 */
public final class DreamBubbleAdUnit {
    public final AdDisplayer displayer;

    public DreamBubbleAdUnit(AdDisplayer displayer, DisplayDetailController displayController) {
        this.displayer = displayer;
    }
}
