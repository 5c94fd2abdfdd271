package scheduler;

import android.os.Handler;
import android.os.Looper;

/**
 * A task that runs on the main thread every delayMs milliseconds from schedule() on, until it is
 * stopped (by itself or by its owner); schedule() starts it again.
 */
public abstract class ScheduledTask implements Runnable {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public long delayMs;
    public boolean stopped;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (stopped) {
                return;
            }
            ScheduledTask.this.run();
            if (!stopped) {
                handler.postDelayed(this, delayMs);
            }
        }
    };

    public final void schedule() {
        stopped = false;
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, delayMs);
    }
}
