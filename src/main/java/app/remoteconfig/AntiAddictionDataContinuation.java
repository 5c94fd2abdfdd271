/*
 * Carries a suspended UserDataManager anti-addiction call. invokeSuspend stores the resumed value
 * and sets the sign bit of label to mark a resume, not a fresh call. It then re-enters through
 * access$getAntiAddictionData, passing itself.
 */
package app.remoteconfig;

/**
 * Continuation for anti-addiction data retrieval.
 */
public final class AntiAddictionDataContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public int label;
    public Object result;
    public final UserDataManager manager;

    public AntiAddictionDataContinuation(UserDataManager manager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label = this.label | Integer.MIN_VALUE;
        return UserDataManager.access$getAntiAddictionData(this.manager, this);
    }
}
