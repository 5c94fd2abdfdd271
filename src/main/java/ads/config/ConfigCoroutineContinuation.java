/*
 * Carries the suspended state of ConfigLoader.load. invokeSuspend stores the resumed value, sets
 * the top bit of stateBits with OR so the lower bits survive, and re-enters load with null
 * arguments and this object as its continuation.
 */
package ads.config;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend continuation for ConfigLoader.load
public final class ConfigCoroutineContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public final ConfigLoader owner;

    public ConfigCoroutineContinuation(ConfigLoader loader, Continuation continuation) {
        super(continuation);
        owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        stateBits |= 0x80000000;
        return owner.load(null, null, null, null, null, null, this);
    }
}
