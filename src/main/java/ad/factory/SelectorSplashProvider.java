package ad.factory;

import Nd.s;
import ads.mediation.AdDisplayer;
import splash.SplashAd;
import splashunit.HotSplashAdUnit;

public final class SelectorSplashProvider implements sd.c {
    public final sd.e_2 displayControllerSource;
    public final ud.a_2 selectorControllerSource;

    /**
     * Display source first, selector second, the reverse of SelectorDisplayProvider's order.
     */
    public SelectorSplashProvider(sd.e_2 displayControllerSource, ud.a_2 selectorControllerSource) {
        this.selectorControllerSource = selectorControllerSource;
        this.displayControllerSource = displayControllerSource;
    }

    @Override // sd.c
    public Object get() {
        AdDisplayer selectorController = (AdDisplayer) this.selectorControllerSource.get();
        // The display source must yield a SplashAd, or this cast throws.
        SplashAd displayController = (SplashAd) this.displayControllerSource.get();
        s.f(selectorController, "selectorController");
        s.f(displayController, "displayController");
        return new HotSplashAdUnit(selectorController, displayController, 1);
    }
}
