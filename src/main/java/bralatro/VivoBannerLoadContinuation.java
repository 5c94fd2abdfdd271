/*
 * Holds the state of a suspended VivoRewardedAdapter.loadAd and, once resumed, re-enters that
 * method with itself as the continuation.
 */
package bralatro;

public final class VivoBannerLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;

    public int label;

    public VivoRewardedAdapter pending;

    public final VivoRewardedAdapter owner;

    public VivoBannerLoadContinuation(VivoRewardedAdapter owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit set here tells loadAd that it is resuming, not starting.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadAd(null, null, this);
    }
}
