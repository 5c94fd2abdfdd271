package ima;

import android.os.Handler;

import app.dispatch.TaskRunnable;

/**
 * Whether the IMA ads plugin is enabled. Listeners are told on the handler's thread: state
 * listeners of the current value when they are added, toggle listeners of each change.
 */
public final class ImaState {
    public final Handler handler;
    public volatile boolean enabled;

    public ImaState(Handler handler) {
        this.handler = handler;
    }

    public void addStateListener(ImaStateListener listener) {
        handler.post(new TaskRunnable(7, this, listener));
    }

    public void setEnabled(boolean enabled, ImaToggleListener listener) {
        this.enabled = enabled;
        handler.post(new TaskRunnable(8, this, listener));
    }
}
