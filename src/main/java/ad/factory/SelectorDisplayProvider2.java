/*
 * Builds a new InterstitialConfigBinder from an AdDisplayer and a FrameRenderer on each call.
 */
package ad.factory;

import ads.mediation.AdDisplayer;
import app.ads.interstitial2.InterstitialConfigBinder;
import app.di.ScopedProvider;
import adcore.FrameRenderer;
import kotlin.jvm.internal.Intrinsics;

public final class SelectorDisplayProvider2 implements ScopedProvider {
    public final javax.inject.Provider selectorControllerProvider;

    public final javax.inject.Provider displayControllerProvider;

    /**
     * Unlike the other selector-display providers, this one takes the selector first, and both
     * arguments are javax.inject providers.
     */
    public SelectorDisplayProvider2(final javax.inject.Provider selectorControllerProvider, final javax.inject.Provider displayControllerProvider) {
        this.selectorControllerProvider = selectorControllerProvider;
        this.displayControllerProvider = displayControllerProvider;
    }

    @Override
    public Object get() {
        // A value of the wrong type fails the cast here with ClassCastException before any null
        // check runs.
        final AdDisplayer selectorController = (AdDisplayer) this.selectorControllerProvider.get();
        final FrameRenderer displayController = (FrameRenderer) this.displayControllerProvider.get();
        final String s = "selectorController";
        Intrinsics.checkNotNullParameter(selectorController, s);
        Intrinsics.checkNotNullParameter(displayController, "displayController");
        return new InterstitialConfigBinder(selectorController, displayController);
    }
}
