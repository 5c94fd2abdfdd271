/*
 * Keeps an iterator, a counter, the current PurchaseInfo, the service and a WorkManager across a
 * suspension of PurchaseService's purchase verification. On resume it re-enters
 * _access$verifyPurchases with itself.
 */
package app.billing2;

import androidx.work.WorkManager;
import purchase.PurchaseInfo;

import java.util.Iterator;

public final class VerifyPurchasesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int flags;
    public Object result;
    public PurchaseInfo purchaseInfo;
    public int counter;
    public Iterator iterator;
    public PurchaseService service;
    public WorkManager workManager;
    public final PurchaseService owner;

    public VerifyPurchasesContinuation(PurchaseService owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and leaves the other flag bits alone.
        this.flags |= Integer.MIN_VALUE;
        return PurchaseService._access$verifyPurchases(this.owner, null, this);
    }
}
