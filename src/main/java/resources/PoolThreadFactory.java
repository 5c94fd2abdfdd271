package resources;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the thread that drains released active resources (as Glide's active-resource thread):
 * it runs at background priority. The argument picks the kind of thread; 0 is the only kind.
 */
public final class PoolThreadFactory implements ThreadFactory {

    public PoolThreadFactory(int kind) {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, "glide-active-resources");
    }
}
