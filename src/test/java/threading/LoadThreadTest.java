/*
 * Checks two kinds of worker thread. A thread from BackgroundThreadFactory records its own
 * priority and then throws. The test expects priority 9, and it expects that the exception never
 * reaches the uncaught handler, so the thread handles task failures itself. A LoadThread publishes
 * a Handler in target once its looper runs. The test waits on the thread's monitor for that
 * handler, posts a task through it, then quits the looper.
 */
package threading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Process;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game's worker threads: low-priority background workers and the renderer's looper thread. */
@RunWith(RobolectricTestRunner.class)
public class LoadThreadTest {
    @Test
    public void aBackgroundWorkerRunsItsTaskAtLowPriorityAndEndsQuietlyOnAFailure() throws InterruptedException {
        AtomicInteger priority = new AtomicInteger(Integer.MIN_VALUE);
        AtomicReference<Throwable> uncaught = new AtomicReference<>();
        Thread worker = new BackgroundThreadFactory("ads", false).newThread(() -> {
            priority.set(Process.getThreadPriority(Process.myTid()));
            throw new IllegalStateException("task failed");
        });
        worker.setUncaughtExceptionHandler((t, e) -> uncaught.set(e));
        worker.start();
        worker.join(5000);

        // The value is read inside the task, so 9 was set on the thread before the task ran.
        assertEquals(9, priority.get());
        assertNull(uncaught.get());
    }

    @Test
    public void aLooperThreadHandsOutAHandlerThatRunsTasksOnIt() throws InterruptedException {
        LoadThread thread = new LoadThread("render");
        thread.start();
        // The loop re-checks target after each wait, which returns on a notify or after five
        // seconds, so a notify missed before the wait only delays the test.
        synchronized (thread) {
            while (thread.target == null) {
                thread.wait(5000);
            }
        }
        Handler handler = (Handler) thread.target;
        AtomicReference<Thread> ranOn = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        handler.post(() -> {
            ranOn.set(Thread.currentThread());
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertSame(thread, ranOn.get());

        // Quitting the looper ends the thread.
        handler.getLooper().quit();
        thread.join(5000);
        assertTrue(!thread.isAlive());
    }
}
