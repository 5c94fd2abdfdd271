package app.work;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Holds the queue of work items that its worker thread takes and runs in order.
 */
public final class WorkDispatcher {
    public final BlockingQueue<WorkItem> queue = new LinkedBlockingQueue<>();
}
