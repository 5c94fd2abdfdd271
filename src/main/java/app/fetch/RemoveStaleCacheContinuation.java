/*
 * Carries CacheStore's stale-cache removal across suspensions, keeping its iterator, current
 * value, time, store, list and key between steps. When resumed, invokeSuspend stores the incoming
 * result and calls CacheStore._access$removeStaleCache again with this same object.
 */
package app.fetch;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of CacheStore's stale-cache removal.
public final class RemoveStaleCacheContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final CacheStore owner;
    public Iterator iterator;
    public Object value;
    public long time;
    public CacheStore store;
    public ArrayList list;
    public String key;

    public RemoveStaleCacheContinuation(CacheStore cacheStore, Continuation continuation) {
        super(continuation);
        this.owner = cacheStore;
    }

    @Override
    public final Object invokeSuspend(Object invokeSuspend) {
        this.result = invokeSuspend;
        // Setting the sign bit marks this as a resumption, so the removal routine can tell it
        // apart from a first call that brings a fresh continuation.
        this.state |= Integer.MIN_VALUE;
        return CacheStore._access$removeStaleCache(this.owner, this);
    }
}
