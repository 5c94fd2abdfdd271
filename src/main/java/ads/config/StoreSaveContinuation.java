/*
 * Continuation for the static PersistenceServiceImpl.save. Each resume saves the value, sets the
 * top bit of stateBits and calls save again with the owning store, a null second argument and this
 * object. The store field is a separate slot from owner.
 */
package ads.config;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend continuation for PersistenceServiceImpl.save
public final class StoreSaveContinuation extends ContinuationImpl {
    public PersistenceServiceImpl store;
    public Object result;
    public int stateBits;
    public final PersistenceServiceImpl owner;

    public StoreSaveContinuation(PersistenceServiceImpl storeService, ContinuationImpl continuation) {
        super(continuation);
        owner = storeService;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        stateBits |= 0x80000000;
        return PersistenceServiceImpl.save(owner, null, this);
    }
}
