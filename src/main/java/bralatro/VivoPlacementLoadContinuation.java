/*
 * Holds the state of a suspended VivoInterstitialController.loadAd and calls that method again,
 * passing itself, when the coroutine resumes.
 */
package bralatro;

public final class VivoPlacementLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public VivoInterstitialController pending;
    public final VivoInterstitialController vivoInterstitialController;

    public VivoPlacementLoadContinuation(VivoInterstitialController vivoInterstitialController, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.vivoInterstitialController = vivoInterstitialController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this continuation as resumed, so loadAd can tell it
        // apart from a new call.
        this.label |= Integer.MIN_VALUE;
        return this.vivoInterstitialController.loadAd(null, null, this);
    }
}
