package androidx.core.view;

import android.view.View;

/**
 * Not androidx: one of the shrinker's merged Runnables of the project, told apart by kind. Kind 1
 * clicks the view once its press animation has run (IxbeNiaViewHolder.animatePress).
 */
public final class f_2 implements Runnable {
    public final View view;
    public final int kind;

    public f_2(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                this.view.performClick();
                return;
            default:
                return;
        }
    }
}
