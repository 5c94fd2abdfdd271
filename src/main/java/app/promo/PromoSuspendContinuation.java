/*
 * Saved coroutine state for PromoService.handle: on resume it records the value, sets the sign bit
 * of label to mark a resume, and re-enters handle with itself.
 */
package app.promo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PromoSuspendContinuation extends ContinuationImpl {
    public final PromoService host;
    public Object result;
    public int label;

    public PromoSuspendContinuation(PromoService host, ContinuationImpl continuationCall) {
        super(continuationCall);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return host.handle(this);
    }
}
