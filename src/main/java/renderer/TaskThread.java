package renderer;

/**
 * Ends a worker thread away from the caller's thread: the caller flags the worker as stopped and
 * starts this, which waits until the worker has finished (the share panel and DispatchHandler do
 * this with the video reader). No file shows what the flag given with it changes; it is kept.
 */
public final class TaskThread extends Thread {
    public final Thread worker;
    public final boolean flag;

    public TaskThread(Thread worker, boolean flag) {
        super(TaskThread.class.getSimpleName());
        this.worker = worker;
        this.flag = flag;
    }

    @Override
    public void run() {
        try {
            worker.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
