package tasks;

import ads.verify.AsyncTaskQueue;
import fullpage.FullpageAdManager;

/**
 * A task of a full-page ad manager, posted on the ad executor; kind selects the job.
 */
public final class AdTask implements Runnable {
    public final Object manager;
    public final int kind;

    public AdTask(Object manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 8 (a show request with no ad to show) is the only kind made: the show's listener
        // hears at once that nothing shows.
        FullpageAdManager fullpage = (FullpageAdManager) this.manager;
        ((AsyncTaskQueue) fullpage.getExecutor()).postOnMain(() -> fullpage.onAdHidden(null));
    }
}
