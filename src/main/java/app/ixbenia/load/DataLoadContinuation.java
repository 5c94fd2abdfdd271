/*
 * Continuation passed to IxbeNiaLoader.loadData. On each resume, invokeSuspend stores the incoming
 * result and calls loadData again with a null first argument and this object.
 */
package app.ixbenia.load;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class DataLoadContinuation extends ContinuationImpl {
    public IxbeNiaLoader pendingLoader;
    public String tag;
    public Object result;
    public int resumeLabel;
    public final IxbeNiaLoader loader;

    public DataLoadContinuation(IxbeNiaLoader loader, Continuation continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit is set and the lower label bits are kept, before loadData runs again.
        this.resumeLabel |= Integer.MIN_VALUE;
        Object result2 = this.loader.loadData(null, this);
        return result2;
    }
}
