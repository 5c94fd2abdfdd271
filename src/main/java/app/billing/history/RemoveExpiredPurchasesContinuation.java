/*
 * Saved state for a suspended removeExpiredPurchases call on PurchaseRepositoryImpl: its label,
 * its last result and the values kept across the suspension.
 */
package app.billing.history;

import java.util.List;

public final class RemoveExpiredPurchasesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public List expiredPurchases;
    public Object spilledValue;
    public final PurchaseRepositoryImpl repository;
    public PurchaseRepositoryImpl spilledRepository;

    public RemoveExpiredPurchasesContinuation(final PurchaseRepositoryImpl repository, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit of label, then re-enters with null arguments and this object, so the
        // call depends only on state kept in these fields.
        this.label |= Integer.MIN_VALUE;
        return PurchaseRepositoryImpl._access$removeExpiredPurchases(this.repository, null, null, this);
    }
}
