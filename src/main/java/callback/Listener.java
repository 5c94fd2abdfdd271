package callback;

import android.os.Message;

/**
 * What a DispatchHandler built with a listener hands each message to. The handler keeps only a
 * weak reference to it, so messages stop once the listener is collected.
 */
public interface Listener {
    void handle(Message msg);
}
