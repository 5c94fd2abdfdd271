package k1;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Shrinker name for the main-thread executor of Google Play services tasks: runs each command on
 * the main looper.
 */
public final class f_2 implements Executor {
    public final Handler a = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        a.post(command);
    }
}
