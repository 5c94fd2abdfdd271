/*
 * Saved state for a suspended updatePurchases call on PurchaseRepositoryImpl, including a purchase
 * map, a list and an iterator held across suspensions.
 */
package app.billing.history;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class UpdatePurchasesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Map purchaseMap;
    public Object spilledValue;
    public ArrayList purchaseList;
    public Iterator iterator;
    public final PurchaseRepositoryImpl repository;
    public Object result;
    public PurchaseRepositoryImpl spilledRepository;

    public UpdatePurchasesContinuation(final PurchaseRepositoryImpl repository, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Marks label's sign bit, then re-enters with null arguments, relying on the fields here
        // for all state.
        this.label |= Integer.MIN_VALUE;
        return PurchaseRepositoryImpl._access$updatePurchases(this.repository, null, null, this);
    }
}
