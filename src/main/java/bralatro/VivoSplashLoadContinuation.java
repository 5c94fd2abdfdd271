/*
 * Keeps the state of a suspended VivoSplashAdapter.loadAd and re-invokes that method with itself
 * when execution resumes.
 */
package bralatro;

public final class VivoSplashLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public VivoSplashAdapter pending;
    public final VivoSplashAdapter splashAdapter;

    public VivoSplashLoadContinuation(VivoSplashAdapter vivoSplashAdapter, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.splashAdapter = vivoSplashAdapter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit OR'd into label flags this as a resumption for loadAd.
        this.label |= Integer.MIN_VALUE;
        return this.splashAdapter.loadAd(null, null, this);
    }
}
