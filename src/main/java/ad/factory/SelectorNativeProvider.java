package ad.factory;

import Nd.s;
import app.placement.PlacementState;
import nativead.NativeAd;
import ads.mediation.AdDisplayer;

public final class SelectorNativeProvider implements sd.c {
    public final sd.e_2 displayControllerSource;
    public final ud.a_2 selectorControllerSource;

    /**
     * The display source is the first parameter and the selector the second, the reverse of
     * SelectorDisplayProvider.
     */
    public SelectorNativeProvider(sd.e_2 displayControllerSource, ud.a_2 selectorControllerSource) {
        this.selectorControllerSource = selectorControllerSource;
        this.displayControllerSource = displayControllerSource;
    }

    @Override // sd.c
    public Object get() {
        AdDisplayer selectorController = (AdDisplayer) this.selectorControllerSource.get();
        // The display source must yield a NativeAd, or the cast throws.
        NativeAd displayController = (NativeAd) this.displayControllerSource.get();
        s.f(selectorController, "selectorController");
        s.f(displayController, "displayController");
        return new PlacementState(selectorController, displayController);
    }
}
