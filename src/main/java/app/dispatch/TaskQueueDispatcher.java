package app.dispatch;

import app.news.TaskRunnable;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Runs its tasks one at a time, in order, on the delegate dispatcher. A single worker (a
 * TaskRunnable of type 22) drains the queue and hands the thread back to the delegate every 16
 * tasks when the delegate asks for it.
 */
public final class TaskQueueDispatcher extends CoroutineDispatcher {
    public final CoroutineDispatcher delegate;
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    private final AtomicBoolean workerRunning = new AtomicBoolean();

    public TaskQueueDispatcher(CoroutineDispatcher delegate) {
        this.delegate = delegate;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        queue.add(block);
        if (workerRunning.compareAndSet(false, true)) {
            Runnable first = pollTask();
            if (first != null) {
                delegate.dispatch(this, new TaskRunnable(22, this, first));
            }
        }
    }

    /**
     * The next task, or null when the queue is empty; then the worker ends, unless a task came in
     * meanwhile and this worker took the queue back.
     */
    public Runnable pollTask() {
        while (true) {
            Runnable task = queue.poll();
            if (task != null) {
                return task;
            }
            workerRunning.set(false);
            if (queue.isEmpty() || !workerRunning.compareAndSet(false, true)) {
                return null;
            }
        }
    }
}
