package ads.refresh;

import ads.verify.AsyncTaskQueue;

import ad.display.AdContainer;
import ad.display.AdDisplayTask;

import ce.A_2;

import com.ixtenix.inventory.api.core.AdUnits;

import java.util.Objects;
import java.util.TimerTask;

/**
 * Task scheduled by {@link RefreshTimer} to trigger ad refresh.
 */
public final class RefreshTask extends TimerTask {

    /** Parent timer that created this task. */
    public final RefreshTimer refreshTimer;

    /**
     * Creates a new refresh task.
     *
     * @param refreshTimer the timer that is scheduling this task
     */
    public RefreshTask(RefreshTimer refreshTimer) {
        this.refreshTimer = refreshTimer;
    }

    @Override
    public final void run() {
        RefreshTimer timer = refreshTimer;
        // The interval is folded into the total before running is cleared; clearing first would
        // make accumulate skip it and lose that time.
        timer.accumulate();
        timer.running = false;

        AdContainer adContainer = timer.listener;
        AdUnits adUnits = adContainer.adUnits;

        Objects.toString(adUnits);

        // The display task goes to the container's queue instead of running on the timer thread.
        AdDisplayTask adDisplayTask = new AdDisplayTask(adContainer, 2);
        A_2.a(((AsyncTaskQueue) adContainer.taskExecutor).trySend(adDisplayTask));

        Objects.toString(adUnits);
    }
}
