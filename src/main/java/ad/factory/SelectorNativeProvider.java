/*
 * Builds a new PlacementState on each get() call from an AdDisplayer and a NativeAd. The display
 * source, a dagger.internal.Provider, is the first constructor parameter, yet get() fetches the
 * selector first. Both values are cast, passed to s.f with their names, and handed to the
 * constructor selector first.
 */
package ad.factory;

import Nd.s;
import app.placement.PlacementState;
import nativead.NativeAd;
import ads.mediation.AdDisplayer;

public final class SelectorNativeProvider implements dagger.internal.Factory {
    public final dagger.internal.Provider displayControllerSource;
    public final javax.inject.Provider selectorControllerSource;

    public SelectorNativeProvider(dagger.internal.Provider displayControllerSource, javax.inject.Provider selectorControllerSource) {
        this.selectorControllerSource = selectorControllerSource;
        this.displayControllerSource = displayControllerSource;
    }

    @Override // dagger.internal.Factory
    public Object get() {
        AdDisplayer selectorController = (AdDisplayer) this.selectorControllerSource.get();
        NativeAd displayController = (NativeAd) this.displayControllerSource.get();
        s.f(selectorController, "selectorController");
        s.f(displayController, "displayController");
        return new PlacementState(selectorController, displayController);
    }
}
