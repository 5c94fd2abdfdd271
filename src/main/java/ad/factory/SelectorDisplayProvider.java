/*
 * Builds a new BannerHolder on each get() call from an AdDisplayer and an AdContainer fetched from
 * two javax.inject providers, selector first. Both values are fetched and cast before being passed
 * to s.f, so a wrong type from the display source throws ClassCastException after the selector
 * source has already been queried.
 */
package ad.factory;

import Nd.s;
import ad.display.AdContainer;
import banner.BannerHolder;
import ads.mediation.AdDisplayer;

public final class SelectorDisplayProvider implements dagger.internal.Factory {
    public final javax.inject.Provider displayControllerSource;
    public final javax.inject.Provider selectorControllerSource;

    public SelectorDisplayProvider(javax.inject.Provider selectorControllerSource, javax.inject.Provider displayControllerSource) {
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
