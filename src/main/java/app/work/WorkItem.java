package app.work;

/**
 * One piece of work queued on a WorkDispatcher; the dispatcher's worker runs it.
 */
public interface WorkItem extends Runnable {
}
