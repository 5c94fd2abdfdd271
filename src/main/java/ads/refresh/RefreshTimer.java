package ads.refresh;

import ad.display.AdContainer;

import com.ixtenix.inventory.api.core.AdUnits;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Timer that drives ad refresh for a specific {@link AdContainer}.
 *
 * <p>This timer keeps elapsed time across pause/resume cycles and schedules
 * a one‑shot {@link TimerTask} to trigger a refresh. All methods are synchronized
 * on this instance.</p>
 */
public final class RefreshTimer {

    public static final AtomicInteger counter = new AtomicInteger(0);

    /** Elapsed time in milliseconds (accumulates across start/stop). */
    public long elapsedMillis;

    /** Host ad container this timer is bound to. */
    public AdContainer listener;

    /** The current one‑shot task instance. */
    public RefreshTask task;

    /** Underlying Java timer driver for scheduling. */
    public Timer timer;

    /** Whether the timer is currently running (i.e., a task is scheduled). */
    public boolean running;

    /** Epoch millis when the timer last started (used to accumulate elapsed). */
    public long lastStartMillis;

    /**
     * Cancels the currently scheduled task, if any.
     */
    public final synchronized void cancelTask() {
        TimerTask task = this.task;
        if (task != null) {
            // Cancelling a task that already ran or was cancelled has no effect.
            task.cancel();
        }
    }

    /**
     * Resets accumulated elapsed time and start marker. Does not cancel any active task.
     */
    public final synchronized void reset() {
        elapsedMillis = 0L;
        lastStartMillis = System.currentTimeMillis();
        running = false;
    }

    /**
     * Returns accumulated elapsed time including the current running interval.
     *
     * @return elapsed milliseconds
     */
    public final synchronized long getElapsedMillis() {
        // The current interval is banked first so the total includes time since the last start.
        accumulate();

        return elapsedMillis;
    }

    /**
     * Starts scheduling for the remaining delay. If {@code msDelay <= 0}, the host's visibility
     * policy is checked at once and, if it allows display, the next display is scheduled.
     *
     * @param msDelay delay in milliseconds
     * @param reset   if {@code true}, resets accumulated elapsed time before starting
     */
    public final synchronized void start(long msDelay, boolean reset) {
        // Pausing first cancels any pending task and banks the running interval, so a restart
        // never leaves two tasks scheduled.
        pause();

        if (reset) {
            reset();
        }

        // A non-positive delay means the refresh is due now: no task is scheduled and running
        // stays false.
        if (msDelay <= 0L) {
            AdContainer adContainer = listener;
            AdUnits adUnits = adContainer.adUnits;

            Objects.toString(adUnits);

            if (!adContainer.visibilityPolicy.isDisplaying()) {
                Objects.toString(adContainer.adUnits);
            } else {
                adContainer.scheduleNextDisplay(true);
            }

            Objects.toString(adUnits);
        } else {
            if (running) {
                return;
            }

            running = true;
            // Marks where the waiting interval begins for accumulate.
            lastStartMillis = System.currentTimeMillis();
            scheduleTask(msDelay);
        }
    }

    /**
     * Schedules a new one-shot {@link RefreshTask} to execute after {@code msDelay}.
     *
     * @param msDelay delay in milliseconds
     */
    public final synchronized void scheduleTask(long msDelay) {
        // The task is stored before scheduling so cancelTask can reach it; each call replaces the
        // previous reference.
        RefreshTask refreshTask = task = new RefreshTask(this);
        timer.schedule(refreshTask, msDelay);
    }

    /**
     * Pauses the timer by cancelling any scheduled task and accumulating elapsed time.
     */
    public final synchronized void pause() {
        cancelTask();

        // Only a running interval is added, so pausing twice adds nothing.
        if (running) {
            accumulate();
            running = false;
        }
    }

    /**
     * Adds the delta between now and last start to {@link #elapsedMillis} and updates last start time.
     */
    public final synchronized void accumulate() {
        if (running) {
            // For example, started at 1000 and now 1750: 750 ms is added, and the next interval
            // starts at 1750 so it is not counted twice.
            long deltaMillis = System.currentTimeMillis() - lastStartMillis;
            elapsedMillis += deltaMillis;

            // Restart the interval from now
            lastStartMillis = System.currentTimeMillis();
        }
    }
}
