/*
 * Builds a new InterstitialAdUnit on each get() call from an AdDisplayer and a FrameRenderer
 * fetched from two javax.inject providers. The selector is fetched and cast first, then the
 * display value. Both go to s.f with their names and then to the constructor, and a wrong type
 * fails at its cast.
 */
package ad.factory;

import Nd.s;
import adcore.FrameRenderer;
import ads.interstitial.InterstitialAdUnit;
import ads.mediation.AdDisplayer;

public final class SelectorIxbeNiaProviderB implements dagger.internal.Factory {
    public final javax.inject.Provider displayControllerSource;
    public final javax.inject.Provider selectorControllerSource;

    public SelectorIxbeNiaProviderB(javax.inject.Provider selectorControllerSource, javax.inject.Provider displayControllerSource) {
        this.selectorControllerSource = selectorControllerSource;
        this.displayControllerSource = displayControllerSource;
    }

    @Override // dagger.internal.Factory
    public Object get() {
        AdDisplayer selectorController = (AdDisplayer) this.selectorControllerSource.get();
        FrameRenderer displayController = (FrameRenderer) this.displayControllerSource.get();
        s.f(selectorController, "selectorController");
        s.f(displayController, "displayController");
        return new InterstitialAdUnit(selectorController, displayController);
    }
}
