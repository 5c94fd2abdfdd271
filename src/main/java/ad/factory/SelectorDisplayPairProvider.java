/*
 * Combines an AdDisplayer with an MrecDisplayController, the type TtftvMrecAdProvider builds, into
 * a new MrecHolder on each call.
 */
package ad.factory;

import ads.mediation.AdDisplayer;
import ads.mrecdisplay.MrecDisplayController;
import dagger.internal.Provider;
import app.di.ScopedProvider;
import ads.mrecholder.MrecHolder;
import kotlin.jvm.internal.Intrinsics;

public final class SelectorDisplayPairProvider implements ScopedProvider {
    public final javax.inject.Provider selectorControllerProvider;

    public final Provider displayControllerProvider;

    /**
     * The display provider is the first argument and is a Dagger internal Provider; the selector
     * provider comes second.
     */
    public SelectorDisplayPairProvider(final Provider displayControllerProvider, final javax.inject.Provider selectorControllerProvider) {
        this.selectorControllerProvider = selectorControllerProvider;
        this.displayControllerProvider = displayControllerProvider;
    }

    @Override
    public Object get() {
        // Both values are fetched before either is checked, so a null selector is reported only
        // after the display provider has run.
        final AdDisplayer selectorController = (AdDisplayer) this.selectorControllerProvider.get();
        final MrecDisplayController displayController = (MrecDisplayController) this.displayControllerProvider.get();
        final String s = "selectorController";
        Intrinsics.checkNotNullParameter(selectorController, s);
        final String s2 = "displayController";
        Intrinsics.checkNotNullParameter(displayController, s2);
        return new MrecHolder(selectorController, displayController);
    }
}
