package threading;

import android.os.Handler;
import android.os.Looper;

/**
 * State checks and the shared main-thread handler.
 */
public abstract class ContinuationUtils {

    private static Handler handler;

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * One handler on the main looper, made on first use.
     */
    public static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
