package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Animator listener of a progress view (kind 2): when the bar's image stops moving, the view is
 * redrawn so its mask follows the image's last place.
 */
public final class ProgressAnimatorListener extends AnimatorListenerAdapter {
    public final View view;
    public final int kind;

    public ProgressAnimatorListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (kind == 2) {
            view.invalidate();
        }
    }
}
