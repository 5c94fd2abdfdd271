package threading;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the low-priority worker threads (LoadThread mode 0) of a background executor, named after
 * the executor and numbered; with strictMode, network access on them kills the process.
 */
public final class BackgroundThreadFactory implements ThreadFactory {
    public final String name;
    public final boolean strictMode;
    private int threadCount;

    public BackgroundThreadFactory(String name, boolean strictMode) {
        this.name = name;
        this.strictMode = strictMode;
    }

    @Override
    public synchronized Thread newThread(Runnable runnable) {
        return new LoadThread(this, runnable, name + "-thread-" + threadCount++);
    }
}
