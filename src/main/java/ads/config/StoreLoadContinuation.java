/*
 * Continuation for the static PersistenceServiceImpl.load. Each resume saves the value, sets the
 * top bit of stateBits and calls load again with the owning store and this object.
 */
package ads.config;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend continuation for PersistenceServiceImpl.load
public final class StoreLoadContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public final PersistenceServiceImpl owner;

    public StoreLoadContinuation(PersistenceServiceImpl storeService, ContinuationImpl continuation) {
        super(continuation);
        owner = storeService;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        stateBits |= 0x80000000;
        return PersistenceServiceImpl.load(owner, this);
    }
}
