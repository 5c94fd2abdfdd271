package ad.factory;

import Nd.s;
import adcore.FrameRenderer;
import interstitial.InterstitialAdUnit;
import ads.mediation.AdDisplayer;

public final class SelectorIxbeNiaProviderB implements sd.c {
    public final ud.a_2 displayControllerSource;
    public final ud.a_2 selectorControllerSource;

    public SelectorIxbeNiaProviderB(ud.a_2 selectorControllerSource, ud.a_2 displayControllerSource) {
        this.selectorControllerSource = selectorControllerSource;
        this.displayControllerSource = displayControllerSource;
    }

    @Override // sd.c
    public Object get() {
        AdDisplayer selectorController = (AdDisplayer) this.selectorControllerSource.get();
        // The display source must yield a FrameRenderer. It is wrapped into a new
        // InterstitialAdUnit on each call.
        FrameRenderer displayController = (FrameRenderer) this.displayControllerSource.get();
        s.f(selectorController, "selectorController");
        s.f(displayController, "displayController");
        return new InterstitialAdUnit(selectorController, displayController);
    }
}
