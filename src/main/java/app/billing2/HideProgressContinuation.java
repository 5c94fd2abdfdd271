/*
 * Keeps a BillingCore across a suspension of hiding the progress dialog, and on resume re-enters
 * _access$hideProgressDialog with itself.
 */
package app.billing2;

public final class HideProgressContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int flags;
    public Object result;
    public BillingCore core;
    public final BillingCore owner;

    public HideProgressContinuation(BillingCore owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so the other bits of flags are kept.
        this.flags |= Integer.MIN_VALUE;
        return BillingCore._access$hideProgressDialog(this.owner, this);
    }
}
