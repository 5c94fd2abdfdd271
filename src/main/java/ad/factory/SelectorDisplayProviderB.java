package ad.factory;

import Nd.s;
import ad.display.DisplayController;
import banner.BannerHolder;
import ads.mediation.AdDisplayer;

public final class SelectorDisplayProviderB implements sd.c {
    public final ud.a_2 displayControllerSource;
    public final ud.a_2 selectorControllerSource;

    /**
     * Selector source first, then display source, the same order as SelectorDisplayProvider, whose
     * body this repeats.
     */
    public SelectorDisplayProviderB(ud.a_2 selectorControllerSource, ud.a_2 displayControllerSource) {
        this.selectorControllerSource = selectorControllerSource;
        this.displayControllerSource = displayControllerSource;
    }

    @Override // sd.c
    public Object get() {
        AdDisplayer selectorController = (AdDisplayer) this.selectorControllerSource.get();
        DisplayController displayController = (DisplayController) this.displayControllerSource.get();
        s.f(selectorController, "selectorController");
        s.f(displayController, "displayController");
        // Builds a new BannerHolder per call.
        return new BannerHolder(selectorController, displayController);
    }
}
