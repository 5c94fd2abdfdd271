/*
 * Builds a new BannerHolder on each get() call, with code identical to SelectorDisplayProvider. An
 * AdDisplayer and an AdContainer are fetched from two javax.inject providers, selector first,
 * cast, passed to s.f with their names, then given to the constructor. A wrong type from either
 * source throws ClassCastException at its cast.
 */
package ad.factory;

import Nd.s;
import ad.display.AdContainer;
import banner.BannerHolder;
import ads.mediation.AdDisplayer;

public final class SelectorDisplayProviderB implements dagger.internal.Factory {
    public final javax.inject.Provider displayControllerSource;
    public final javax.inject.Provider selectorControllerSource;

    public SelectorDisplayProviderB(javax.inject.Provider selectorControllerSource, javax.inject.Provider displayControllerSource) {
        this.selectorControllerSource = selectorControllerSource;
        this.displayControllerSource = displayControllerSource;
    }

    @Override // dagger.internal.Factory
    public Object get() {
        AdDisplayer selectorController = (AdDisplayer) this.selectorControllerSource.get();
        AdContainer displayController = (AdContainer) this.displayControllerSource.get();
        s.f(selectorController, "selectorController");
        s.f(displayController, "displayController");
        return new BannerHolder(selectorController, displayController);
    }
}
