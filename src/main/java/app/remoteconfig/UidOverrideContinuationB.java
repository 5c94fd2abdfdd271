/*
 * Carries a suspended EventTracker.handleEvent call. invokeSuspend stores the resumed value, sets
 * the sign bit of label to mark a resume rather than a fresh call, and calls handleEvent again
 * with itself.
 */
package app.remoteconfig;

public final class UidOverrideContinuationB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public int label;
    public Object result;
	public EventTracker tracker;
    public final EventTracker manager;

    public UidOverrideContinuationB(EventTracker manager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label = this.label | Integer.MIN_VALUE;
        return this.manager.handleEvent(this);
    }
}
