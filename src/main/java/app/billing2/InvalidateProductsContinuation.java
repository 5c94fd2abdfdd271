package app.billing2;

/**
 * Resumption state for invalidateProducts. invokeSuspend re-enters it through the access method
 * with this continuation.
 */
public final class InvalidateProductsContinuation extends Dd.c {
    public int flags;
    public Object result;
    public BillingCore core;
    public final BillingCore owner;

    public InvalidateProductsContinuation(BillingCore owner, Bd.e_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return BillingCore._access$invalidateProducts(this.owner, this);
    }
}
