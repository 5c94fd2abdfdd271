package ad.factory;

import Nd.s;
import detail.DisplayDetailController;
import dreambubble.DreamBubbleAdUnit;
import ads.mediation.AdDisplayer;

public final class SelectorDisplayDetailProvider implements sd.c {
    public final sd.e_2 displayControllerSource;
    public final ud.a_2 selectorControllerSource;

    /**
     * Display source first, selector second, as in SelectorNativeProvider and
     * SelectorSplashProvider.
     */
    public SelectorDisplayDetailProvider(sd.e_2 displayControllerSource, ud.a_2 selectorControllerSource) {
        this.selectorControllerSource = selectorControllerSource;
        this.displayControllerSource = displayControllerSource;
    }

    @Override // sd.c
    public Object get() {
        AdDisplayer selectorController = (AdDisplayer) this.selectorControllerSource.get();
        // The display source must yield a DisplayDetailController. It is wrapped into a new
        // DreamBubbleAdUnit on each call.
        DisplayDetailController displayController = (DisplayDetailController) this.displayControllerSource.get();
        s.f(selectorController, "selectorController");
        s.f(displayController, "displayController");
        return new DreamBubbleAdUnit(selectorController, displayController);
    }
}
