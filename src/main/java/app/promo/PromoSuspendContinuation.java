package app.promo;

import Dd.c;

public final class PromoSuspendContinuation extends c {
    public final PromoService host;
    public Object result;
    public int label;

    public PromoSuspendContinuation(PromoService host, c continuationCall) {
        super(continuationCall);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit in label before re-entering handle() with this continuation as state.
        this.label |= Integer.MIN_VALUE;
        return host.handle(this);
    }
}
