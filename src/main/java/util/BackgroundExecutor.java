package util;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background executors for promo and news work: a shared pool for independent jobs and network
 * hits, and one worker thread for jobs that must run one after another.
 */
public abstract class BackgroundExecutor {

    /**
     * Shared pool; threads are made as needed and reused.
     */
    public static final Executor executor = Executors.newCachedThreadPool();

    /**
     * Network calls, such as impression and click URLs, on the shared pool.
     */
    public static final Executor io = executor;

    /**
     * One background thread; jobs run in the order they were queued.
     */
    public static final ExecutorService worker = Executors.newSingleThreadExecutor();

    /**
     * Loads that must not overlap run on the worker; others go to the shared pool.
     */
    public static final Executor primaryExecutor = worker;
    public static final Executor secondaryExecutor = executor;
}
