/*
 * Carries a suspended UserDataManager.loadUserData call. invokeSuspend stores the resumed value,
 * sets the sign bit of label to mark a resume rather than a fresh call, and calls loadUserData
 * again with itself.
 */
package app.remoteconfig;

/**
 * Continuation for user data retrieval.
 */
public final class UserDataContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public int label;
    public Object userData;
    public Object result;
    public final UserDataManager manager;

    public UserDataContinuation(UserDataManager manager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label = this.label | Integer.MIN_VALUE;
        return this.manager.loadUserData(this);
    }

}
