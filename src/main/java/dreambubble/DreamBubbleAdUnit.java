package dreambubble;

import ads.mediation.AdDisplayer;

/**
 * The dream bubble unit as the ad graph builds it: the unit's controller, which the shower
 * reaches as its displayer, built with its display controller.
 */
public final class DreamBubbleAdUnit {
    public final AdDisplayer displayer;

    public DreamBubbleAdUnit(AdDisplayer displayer, DreamBubbleAd displayController) {
        this.displayer = displayer;
    }
}
