/*
 * Carries a suspended EventTracker uid-override call. invokeSuspend stores the resumed value and
 * sets the sign bit of label to mark a resume, not a fresh call. It then re-enters through
 * _access$handleUidOverride, passing null and itself.
 */
package app.remoteconfig;

public final class UidOverrideContinuationC extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public int label;
    public Object result;
	public EventTracker tracker;
    public final EventTracker manager;

    public UidOverrideContinuationC(EventTracker manager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label = this.label | Integer.MIN_VALUE;
        return EventTracker._access$handleUidOverride(this.manager, null, this);
    }
}
