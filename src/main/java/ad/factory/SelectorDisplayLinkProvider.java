/*
 * Each call fetches the selector, then the renderer, and checks both for null before building the
 * unit. Neither value is kept after the call.
 */
package ad.factory;

import ads.mediation.AdDisplayer;
import app.continuation.TalbeVioAdUnit;
import app.di.Provider;
import app.di.ScopedProvider;
import adcore.FrameRenderer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a new TalbeVioAdUnit on every call from an ad selector and a frame renderer.
 */
public final class SelectorDisplayLinkProvider implements ScopedProvider {
    public final javax.inject.Provider selectorControllerProvider;

    public final Provider displayControllerProvider;

    /**
     * Takes the display provider first, the reverse of the field order. The two fields differ in
     * type: app.di Provider for the renderer and javax.inject.Provider for the selector.
     */
    public SelectorDisplayLinkProvider(final Provider displayControllerProvider, final javax.inject.Provider selectorControllerProvider) {
        this.selectorControllerProvider = selectorControllerProvider;
        this.displayControllerProvider = displayControllerProvider;
    }

    @Override
    public Object get() {
        // A binding of the wrong type fails this cast with ClassCastException before any null
        // check.
        final AdDisplayer selectorController = (AdDisplayer) this.selectorControllerProvider.get();
        final FrameRenderer displayController = (FrameRenderer) this.displayControllerProvider.get();
        final String s = "selectorController";
        Intrinsics.checkNotNullParameter(selectorController, s);
        final String s2 = "displayController";
        Intrinsics.checkNotNullParameter(displayController, s2);
        return new TalbeVioAdUnit(selectorController, displayController);
    }
}
