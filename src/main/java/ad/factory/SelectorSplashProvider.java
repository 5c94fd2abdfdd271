/*
 * Builds a new HotSplashAdUnit on each get() call from an AdDisplayer and a FrameRenderer, adding
 * the literal 1 as a third argument. The display source is a dagger.internal.Provider and comes
 * first in the constructor, but get() fetches the selector first. Both values go to s.f with their
 * names before construction.
 */
package ad.factory;

import Nd.s;
import ads.mediation.AdDisplayer;
import adcore.FrameRenderer;
import ads.splash.HotSplashAdUnit;

public final class SelectorSplashProvider implements dagger.internal.Factory {
    public final dagger.internal.Provider displayControllerSource;
    public final javax.inject.Provider selectorControllerSource;

    public SelectorSplashProvider(dagger.internal.Provider displayControllerSource, javax.inject.Provider selectorControllerSource) {
        this.selectorControllerSource = selectorControllerSource;
        this.displayControllerSource = displayControllerSource;
    }

    @Override // dagger.internal.Factory
    public Object get() {
        AdDisplayer selectorController = (AdDisplayer) this.selectorControllerSource.get();
        FrameRenderer displayController = (FrameRenderer) this.displayControllerSource.get();
        s.f(selectorController, "selectorController");
        s.f(displayController, "displayController");
        return new HotSplashAdUnit(selectorController, displayController, 1);
    }
}
