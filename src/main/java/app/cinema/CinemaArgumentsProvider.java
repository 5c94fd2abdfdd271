/*
 * Supplies the cinema fragment's arguments Bundle as a no-argument function. When no arguments
 * were set, it fails with an IllegalStateException that names the fragment.
 */
package app.cinema;

import kotlin.jvm.internal.Lambda;

import android.os.Bundle;

import com.ixtenix.felis.videogallery.jw.ui.screen.cinema.CinemaFragment;

public final class CinemaArgumentsProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final CinemaFragment fragment;

    public CinemaArgumentsProvider(CinemaFragment cinemaFragment) {
        // Arity 0: invoke takes no parameters.
        super(0);
        this.fragment = cinemaFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        CinemaFragment cinemaFragment = this.fragment;
        Bundle arguments = cinemaFragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        // Throws instead of returning null, so callers can rely on getting a non-null Bundle.
        throw new IllegalStateException("Fragment " + cinemaFragment + " has null arguments");
    }
}
