/*
 * Holds the state of a suspended VivoBannerAdapter.loadAd and, on resumption, re-enters that
 * method with itself as the continuation.
 */
package bralatro;

import com.ixtenix.inventory.navidad.adapters.vivo.VivoBannerAdapter;

public final class VivoAdapterLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public VivoBannerAdapter pending;
    public final VivoBannerAdapter vivoBannerAdapter;

    public VivoAdapterLoadContinuation(VivoBannerAdapter vivoBannerAdapter, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.vivoBannerAdapter = vivoBannerAdapter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets the sign bit of label, which marks this as a resumed
        // call rather than a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.vivoBannerAdapter.loadAd(null, null, this);
    }
}
