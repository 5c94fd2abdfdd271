package ads.mrecholder;

import ads.mediation.AdDisplayer;
import ads.mrecdisplay.MrecDisplayController;

/**
 * The MREC unit as the ad graph builds it: the unit's controller, which the MREC loader reaches
 * as its displayer, built with its display controller.
 */
public final class MrecHolder {
    public final AdDisplayer displayer;

    public MrecHolder(AdDisplayer displayer, MrecDisplayController displayController) {
        this.displayer = displayer;
    }
}
