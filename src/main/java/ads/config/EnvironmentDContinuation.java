/*
 * Continuation for UpdateService.refresh. Each resume records the value, sets the top bit of
 * stateBits and calls refresh again, passing this object, on the owner fixed at construction.
 */
package ads.config;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend continuation for UpdateService.refresh
public final class EnvironmentDContinuation extends ContinuationImpl {
    public UpdateService environment;
    public Object result;
    public int stateBits;
    public final UpdateService owner;

    public EnvironmentDContinuation(UpdateService service, Continuation continuation) {
        super(continuation);
        owner = service;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        stateBits |= 0x80000000;
        return owner.refresh(this);
    }
}
