/*
 * Builds a new AutoNewsAdUnit on each get() call by pairing an AdDisplayer with a FrameRenderer,
 * both taken from javax.inject providers, selector first. Each value is cast as it is fetched, so
 * a wrong type throws ClassCastException, and both are passed to s.f with their names before
 * construction.
 */
package ad.factory;

import Nd.s;
import adcore.FrameRenderer;
import app.continuation.AutoNewsAdUnit;
import ads.mediation.AdDisplayer;

public final class SelectorIxbeNiaProvider implements dagger.internal.Factory {
    public final javax.inject.Provider displayControllerSource;
    public final javax.inject.Provider selectorControllerSource;

    public SelectorIxbeNiaProvider(javax.inject.Provider selectorControllerSource, javax.inject.Provider displayControllerSource) {
        this.selectorControllerSource = selectorControllerSource;
        this.displayControllerSource = displayControllerSource;
    }

    @Override // dagger.internal.Factory
    public Object get() {
        AdDisplayer selectorController = (AdDisplayer) this.selectorControllerSource.get();
        FrameRenderer displayController = (FrameRenderer) this.displayControllerSource.get();
        s.f(selectorController, "selectorController");
        s.f(displayController, "displayController");
        return new AutoNewsAdUnit(selectorController, displayController);
    }
}
