/*
 * Carries a suspended AdSourceFetcher.stepM call. invokeSuspend stores the resumed value, sets the
 * sign bit of label to mark a resume rather than a fresh call, and calls stepM again with itself.
 */
package app.remoteconfig;

public final class FetchContinuationM extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public int label;
    public Object result;
    public final AdSourceFetcher fetcher;
    
    public FetchContinuationM(AdSourceFetcher fetcher, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.fetcher = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label = this.label | Integer.MIN_VALUE;
        return this.fetcher.stepM(this);
    }
}
