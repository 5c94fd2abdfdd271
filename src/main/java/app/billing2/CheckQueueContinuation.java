/*
 * Keeps the mutex and the notifier across a suspension of PurchaseNotifier's queue check, and on
 * resume re-enters _access$checkQueue with itself.
 */
package app.billing2;

public final class CheckQueueContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int flags;
    public Object result;
    public kotlinx.coroutines.sync.Mutex mutex;
    public PurchaseNotifier queue;
    public final PurchaseNotifier owner;

    public CheckQueueContinuation(PurchaseNotifier owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so the low bits of flags keep their value.
        this.flags |= Integer.MIN_VALUE;
        return PurchaseNotifier._access$checkQueue(this.owner, this);
    }
}
