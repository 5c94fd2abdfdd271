package ad.factory;

import Nd.s;
import adcore.FrameRenderer;
import app.continuation.AutoNewsAdUnit;
import ads.mediation.AdDisplayer;

public final class SelectorIxbeNiaProvider implements sd.c {
    public final ud.a_2 displayControllerSource;
    public final ud.a_2 selectorControllerSource;

    public SelectorIxbeNiaProvider(ud.a_2 selectorControllerSource, ud.a_2 displayControllerSource) {
        this.selectorControllerSource = selectorControllerSource;
        this.displayControllerSource = displayControllerSource;
    }

    @Override // sd.c
    public Object get() {
        AdDisplayer selectorController = (AdDisplayer) this.selectorControllerSource.get();
        // The display source must yield a FrameRenderer, which is wrapped into a new
        // AutoNewsAdUnit on each call. Any other type fails this cast.
        FrameRenderer displayController = (FrameRenderer) this.displayControllerSource.get();
        s.f(selectorController, "selectorController");
        s.f(displayController, "displayController");
        return new AutoNewsAdUnit(selectorController, displayController);
    }
}
