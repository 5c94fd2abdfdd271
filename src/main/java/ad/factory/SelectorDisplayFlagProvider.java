/*
 * Pairs an AdDisplayer with a FrameRenderer into a new HotSplashAdUnit on each call.
 */
package ad.factory;

import ads.mediation.AdDisplayer;
import adcore.FrameRenderer;
import dagger.internal.Provider;
import app.di.ScopedProvider;
import ads.splash.HotSplashAdUnit;
import kotlin.jvm.internal.Intrinsics;

public final class SelectorDisplayFlagProvider implements ScopedProvider {
    public final javax.inject.Provider selectorControllerProvider;

    public final Provider displayControllerProvider;

    /**
     * The display provider comes first here, although the selector field is declared first, so
     * callers must pass the arguments in this order.
     */
    public SelectorDisplayFlagProvider(final Provider displayControllerProvider, final javax.inject.Provider selectorControllerProvider) {
        this.selectorControllerProvider = selectorControllerProvider;
        this.displayControllerProvider = displayControllerProvider;
    }

    @Override
    public Object get() {
        // Both values are fetched before either is checked, and a value of the wrong type fails
        // its cast first.
        final AdDisplayer selectorController = (AdDisplayer) this.selectorControllerProvider.get();
        final FrameRenderer displayController = (FrameRenderer) this.displayControllerProvider.get();
        final String s = "selectorController";
        Intrinsics.checkNotNullParameter(selectorController, s);
        Intrinsics.checkNotNullParameter(displayController, "displayController");
        // The third argument is a fixed 0.
        return new HotSplashAdUnit(selectorController, displayController, 0);
    }
}
