package app.remoteconfig;

public final class UidOverrideContinuationB extends Dd.c {
	public int label;
    public Object result;
	public EventTracker tracker;
    public final EventTracker manager;

    public UidOverrideContinuationB(EventTracker manager, Dd.c continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Stores result and flags label's top bit before re-entering handleEvent with this object.
        this.label = this.label | Integer.MIN_VALUE;
        return this.manager.handleEvent(this);
    }
}
