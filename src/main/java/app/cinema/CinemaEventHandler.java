/*
 * Single-argument callback for the cinema fragment whose type picks the job. Type 0 takes a
 * Boolean and shows or hides the loading view. Any other type takes a String and forwards it to
 * the fragment's sendMessage.
 */
package app.cinema;

import Nd.s;

import binding.CinemaBinding;

import com.ixtenix.felis.videogallery.jw.ui.screen.cinema.CinemaFragment;

import kotlin.Unit;

public final class CinemaEventHandler implements kotlin.jvm.functions.Function1 {
    public final int type;
    public final CinemaFragment fragment;

    public CinemaEventHandler(CinemaFragment cinemaFragment, int i) {
        this.type = i;
        this.fragment = cinemaFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                Boolean bool = (Boolean) obj;
                CinemaFragment cinemaFragment = this.fragment;
                s.f(cinemaFragment, "this$0");
                CinemaBinding binding = cinemaFragment.binding;
                s.c(binding);
                // true maps to VISIBLE (0) and false to GONE (8); a null Boolean would fail when
                // it is unboxed.
                binding.loadingView.setVisibility(bool.booleanValue() ? 0 : 8);
                return Unit.INSTANCE;
            default:
                // The incoming value must be a String, or this cast throws.
                String str = (String) obj;
                CinemaFragment cinemaFragment2 = this.fragment;
                s.f(cinemaFragment2, "this$0");
                s.f(str, "data");
                cinemaFragment2.sendMessage(str);
                return Unit.INSTANCE;
        }
    }
}
