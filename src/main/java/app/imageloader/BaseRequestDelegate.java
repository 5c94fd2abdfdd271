/*
 * Wraps one coroutine Job as a request delegate whose start, complete and dispose hooks do
 * nothing; execute hands off to RequestUtils.runRequest, which returns Unit at once, and equality
 * and hashing follow the wrapped job.
 */
package app.imageloader;

import kotlinx.coroutines.Job;

public final class BaseRequestDelegate implements RequestDelegate {
    public final Job job;

    @Override
    public final void complete() {
    }

    public final Job unbox_impl() {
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
        // Passes this delegate and the continuation along; the call returns kotlin.Unit.INSTANCE
        // without touching either.
        return RequestUtils.runRequest(this, continuation);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BaseRequestDelegate)) {
            return false;
        }
        BaseRequestDelegate baseRequestDelegate = (BaseRequestDelegate) obj;
        Job job2 = baseRequestDelegate.unbox_impl();
        if (!Nd.s.a(this.job, job2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException when the delegate was built with a null job.
        return this.job.hashCode();
    }

    public BaseRequestDelegate(Job job2) {
        this.job = job2;
    }

    public static final BaseRequestDelegate box_impl(Job job2) {
        return new BaseRequestDelegate(job2);
    }

    @Override
    public final String toString() {
        return "BaseRequestDelegate(job=" + this.job + ")";
    }
}
