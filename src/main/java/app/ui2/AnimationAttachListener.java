package app.ui2;

import android.animation.AnimatorSet;
import android.view.View;

/**
 * Starts the news button's pulse when the button is attached to a window.
 */
public final class AnimationAttachListener implements View.OnAttachStateChangeListener {
    public final AnimatorSet animation;

    public AnimationAttachListener(AnimatorSet animation) {
        this.animation = animation;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        animation.start();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
