package app.imageloader;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import kotlinx.coroutines.Job;

/**
 * A running image request bound to a view: its job and the lifecycle observer that keeps it in
 * step with the view's owner.
 */
public final class RequestJob {
    public final Job job;
    public final Lifecycle lifecycle;
    public final LifecycleObserver observer;

    public RequestJob(Job job, Lifecycle lifecycle, LifecycleObserver observer) {
        this.job = job;
        this.lifecycle = lifecycle;
        this.observer = observer;
    }

    /**
     * Cancels the request and stops observing; the observer can be added again later.
     */
    public final void dispose() {
        job.cancel(null);
        lifecycle.removeObserver(observer);
    }
}
