package screen;

import android.app.Activity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.tasks.TaskRunnable;

/**
 * Keeps an activity at one requested orientation: observing a lifecycle, it applies the
 * orientation (a TaskRunnable of mode 13) each time the lifecycle resumes.
 */
public final class OrientationTask implements DefaultLifecycleObserver {
    public final Activity activity;
    public final int orientation;

    public OrientationTask(Activity activity, int orientation) {
        this.activity = activity;
        this.orientation = orientation;
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        new TaskRunnable(this, 13).run();
    }
}
