package ad.factory;

import Nd.s;
import ad.display.DisplayController;
import banner.BannerHolder;
import ads.mediation.AdDisplayer;

public final class SelectorDisplayProvider implements sd.c {
    public final ud.a_2 displayControllerSource;
    public final ud.a_2 selectorControllerSource;

    /**
     * Arguments arrive selector first, then display. SelectorNativeProvider,
     * SelectorSplashProvider and SelectorDisplayDetailProvider take them the other way round.
     */
    public SelectorDisplayProvider(ud.a_2 selectorControllerSource, ud.a_2 displayControllerSource) {
        this.selectorControllerSource = selectorControllerSource;
        this.displayControllerSource = displayControllerSource;
    }

    @Override // sd.c
    public Object get() {
        AdDisplayer selectorController = (AdDisplayer) this.selectorControllerSource.get();
        DisplayController displayController = (DisplayController) this.displayControllerSource.get();
        s.f(selectorController, "selectorController");
        s.f(displayController, "displayController");
        // A new BannerHolder is built per call.
        return new BannerHolder(selectorController, displayController);
    }
}
