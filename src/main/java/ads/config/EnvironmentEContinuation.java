/*
 * Continuation for UpdateService.update. Each resume records the value, sets the top bit of
 * stateBits and calls update again on the owner with a null first argument and this object.
 */
package ads.config;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend continuation for UpdateService.update
public final class EnvironmentEContinuation extends ContinuationImpl {
    public UpdateService environment;
    public Object result;
    public int stateBits;
    public final UpdateService owner;

    public EnvironmentEContinuation(UpdateService service, ContinuationImpl continuation) {
        super(continuation);
        owner = service;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        stateBits |= 0x80000000;
        return owner.update(null, this);
    }
}
