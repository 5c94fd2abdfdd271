/*
 * A Handler callback that runs the Runnable a message carries; owner and kind are only stored.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Message;

/**
 * Runs the Runnable a message carries, on the handler's (main) thread.
 */
public final class MainThreadCallback implements Handler.Callback {
    public final Object owner;
    public final int kind;

    public MainThreadCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.obj instanceof Runnable) {
            ((Runnable) msg.obj).run();
            return true;
        }
        // False lets the Handler treat other messages with its own handleMessage.
        return false;
    }
}
