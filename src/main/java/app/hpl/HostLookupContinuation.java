/*
 * Holds the suspended state of EndpointSelector.select. On resume it stores the value it was
 * resumed with and sets the top bit of label. It then calls select again, passing null for the
 * three arguments and itself as the continuation.
 */
package app.hpl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HostLookupContinuation extends ContinuationImpl {

    /**
     * Left for select to fill; this class never writes it.
     */
    public EndpointSelector selector;

    public Object result;

    public int label;

    public final EndpointSelector owner;

    public HostLookupContinuation(EndpointSelector owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags the resumed call so the owner continues from the saved state
        this.label |= Integer.MIN_VALUE;
        return this.owner.select(null, null, null, this);
    }
}
