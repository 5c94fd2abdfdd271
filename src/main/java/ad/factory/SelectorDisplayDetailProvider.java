/*
 * Builds a new DreamBubbleAdUnit on each get() call from an AdDisplayer and a DreamBubbleAd. It
 * fetches the selector before the display value and passes both to s.f with their names before
 * construction.
 */
package ad.factory;

import Nd.s;
import dreambubble.DreamBubbleAd;
import dreambubble.DreamBubbleAdUnit;
import ads.mediation.AdDisplayer;

public final class SelectorDisplayDetailProvider implements dagger.internal.Factory {
    public final dagger.internal.Provider displayControllerSource;
    public final javax.inject.Provider selectorControllerSource;

    /**
     * The display source is the first parameter and a dagger.internal.Provider, while the selector
     * source is second; positional callers must keep that order.
     */
    public SelectorDisplayDetailProvider(dagger.internal.Provider displayControllerSource, javax.inject.Provider selectorControllerSource) {
        this.selectorControllerSource = selectorControllerSource;
        this.displayControllerSource = displayControllerSource;
    }

    @Override // dagger.internal.Factory
    public Object get() {
        AdDisplayer selectorController = (AdDisplayer) this.selectorControllerSource.get();
        // The display source must yield a DreamBubbleAd. It is wrapped into a new
        // DreamBubbleAdUnit on each call.
        DreamBubbleAd displayController = (DreamBubbleAd) this.displayControllerSource.get();
        s.f(selectorController, "selectorController");
        s.f(displayController, "displayController");
        return new DreamBubbleAdUnit(selectorController, displayController);
    }
}
