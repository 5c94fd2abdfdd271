package app.imageloader;

import ae.z0_2;

/**
 * Wraps a single job. The lifecycle hooks do nothing, and equality and hash depend only on the
 * job, so two wrappers of one job are equal.
 */
public final class BaseRequestDelegate implements RequestDelegate {
    public final z0_2 job;

    @Override
    public final void complete() {
    }

    public final z0_2 unbox_impl() {
        return this.job;
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final void start() {
    }

    @Override
    public final Object execute(t.z_2 continuation) {
        return RequestUtils.runRequest(this, continuation);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BaseRequestDelegate)) {
            return false;
        }
        BaseRequestDelegate baseRequestDelegate = (BaseRequestDelegate) obj;
        z0_2 job2 = baseRequestDelegate.unbox_impl();
        if (!Nd.s.a(this.job, job2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.job.hashCode();
    }

    public BaseRequestDelegate(z0_2 job2) {
        this.job = job2;
    }

    /**
     * Wraps the job unchanged; unbox_impl returns it.
     */
    public static final BaseRequestDelegate box_impl(z0_2 job2) {
        return new BaseRequestDelegate(job2);
    }

    @Override
    public final String toString() {
        return "BaseRequestDelegate(job=" + this.job + ")";
    }
}
