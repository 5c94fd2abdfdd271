/*
 * Wraps a coroutine dispatcher so it can be used where an ExecutorService is expected. Every
 * submission ends in execute, including the submit and invoke methods inherited from
 * AbstractExecutorService, and execute hands the runnable to the dispatcher's executor view. The
 * service has no lifecycle of its own: shutdown, shutdownNow and awaitTermination throw, and it
 * always reports that it is neither shut down nor terminated.
 */
package app.coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class DispatcherExecutorService extends AbstractExecutorService {

    public final Executor executor;

    public DispatcherExecutorService(CoroutineDispatcher dispatcher) {
        Nd.s.f(dispatcher, "dispatcher");
        this.executor = ExecutorsKt.asExecutor(dispatcher);
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit timeUnit) {
        throw new IllegalStateException("awaitTermination() is not supported");
    }

    @Override
    public final void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }

    @Override
    public final boolean isShutdown() {
        return false;
    }

    @Override
    public final boolean isTerminated() {
        return false;
    }

    @Override
    public final void shutdown() {
        throw new IllegalStateException("shutdown() is not supported");
    }

    @Override
    public final List shutdownNow() {
        throw new IllegalStateException("shutdownNow() is not supported");
    }
}
