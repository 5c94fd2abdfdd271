/*
 * Suspension state for InfoPanel.loadOptions: resuming it stores the result and calls loadOptions
 * again with this same object, which carries label and result across suspensions.
 */
package app.gameoptions;

public final class StateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public InfoPanel state;
    public Object result;
    public int label;
    public final InfoPanel panel;

    public StateContinuation(InfoPanel panel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.panel = panel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering loadOptions
        label |= Integer.MIN_VALUE;
        return panel.loadOptions(this);
    }
}
