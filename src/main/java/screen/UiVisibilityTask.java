package screen;

import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.tasks.TaskRunnable;

/**
 * Keeps a window in immersive mode: observing a lifecycle, it hides the system bars again (a
 * TaskRunnable of mode 14) each time the lifecycle resumes, while immersive is set.
 */
public final class UiVisibilityTask implements DefaultLifecycleObserver {
    public final View decorView;
    public boolean immersive;

    public UiVisibilityTask(View decorView, boolean immersive) {
        this.decorView = decorView;
        this.immersive = immersive;
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        new TaskRunnable(this, 14).run();
    }
}
