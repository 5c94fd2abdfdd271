package transform;

import android.view.View;

import app.tasks.TaskRunnable;

/**
 * Puts a view's pivot at its bottom centre once it has been laid out: the view runs a
 * TaskRunnable of mode 16 on its next layout pass.
 */
public final class PivotTask {
    public final View view;

    public PivotTask(View view) {
        this.view = view;
    }

    /** Posts the pivot change to the view, so it runs after the view's size is known. */
    public void post() {
        view.post(new TaskRunnable(this, 16));
    }
}
