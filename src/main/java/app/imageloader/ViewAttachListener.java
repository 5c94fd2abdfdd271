/*
 * Ties a request job's lifetime to a view's window attachment: attaching re-adds the job's
 * lifecycle observer and marks the listener attached, while detaching disposes the job.
 */
package app.imageloader;

import kotlinx.coroutines.Job;

import android.view.View;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    public DiskCacheProvider components;
    public RequestJob disposable;
    public Job job;
    public boolean attached;
    public final View view;

    public ViewAttachListener(View view2) {
        this.view = view2;
    }

    @Override
    public final void onViewAttachedToWindow(View view2) {
        // With no job held, both callbacks do nothing, and attached is left unchanged.
        RequestJob requestJob = this.disposable;
        if (requestJob != null) {
            this.attached = true;
            requestJob.lifecycle.addObserver(requestJob.observer);
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view2) {
        RequestJob requestJob = this.disposable;
        if (requestJob != null) {
            requestJob.dispose();
        }
    }
}
