package visibility;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.tasks.TaskRunnable;

/**
 * Polls whether a view is on screen (at least 49% of it), every 500 ms on the main thread, and
 * reports each change to the listener. lastVisible is null until the first check.
 */
public final class VisibilityChecker {
    /** Told when the view comes on screen or leaves it. */
    public interface Listener {
        void onVisibilityChanged(boolean visible);
    }

    public final View view;
    public final Listener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Boolean lastVisible;
    private final TaskRunnable check = new TaskRunnable(this, 17);

    public VisibilityChecker(View view, Listener listener) {
        this.view = view;
        this.listener = listener;
    }

    public void onVisibilityChanged(boolean visible) {
        listener.onVisibilityChanged(visible);
    }

    public void start() {
        handler.post(check);
    }

    public void stop() {
        handler.removeCallbacks(check);
    }
}
