/*
 * Stores the state of a suspended VivoVideoController.loadAd and resumes it by calling loadAd
 * again with this object.
 */
package bralatro;

public final class VivoVideoLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public VivoVideoController pending;
    public final VivoVideoController videoController;

    public VivoVideoLoadContinuation(VivoVideoController vivoVideoController, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.videoController = vivoVideoController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in label distinguishes this resumption from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.videoController.loadAd(null, null, this);
    }
}
