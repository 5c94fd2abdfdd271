package listeners;

import android.view.animation.Animation;

import app.popup2.PopupView2;

/**
 * Animation listener of a popup's show animation (kind 2): once it ends the popup lets go of it.
 */
public final class PuzzleHolder implements Animation.AnimationListener {
    public final Object view;
    public final int kind;

    public PuzzleHolder(Object view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (kind == 2) {
            ((PopupView2) view).animation = null;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
