/*
 * Holds the state of VivoOrderQuery's queryMissOrder while it is suspended; on resumption it
 * stores the result, sets the sign bit of labelIndex and calls back in with null arguments.
 */
package vivo.billing;

public final class QueryMissOrderContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final VivoOrderQuery owner;
    public Object result;
    public int labelIndex;

    public QueryMissOrderContinuation(VivoOrderQuery vivoOrderQuery, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = vivoOrderQuery;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelIndex |= Integer.MIN_VALUE;
        return VivoOrderQuery._access$queryMissOrder(this.owner, null, null, null, this);
    }
}
