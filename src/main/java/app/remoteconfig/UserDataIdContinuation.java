/*
 * Carries a suspended UserDataManager user-data call. invokeSuspend stores the resumed value and
 * sets the sign bit of label to mark a resume, not a fresh call. It then re-enters through
 * _access$getUserData, passing itself.
 */
package app.remoteconfig;

public final class UserDataIdContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object userDataId;
    public Object userData;
    public Object result;
    public int label;

    public UserDataIdContinuation(UserDataManager manager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.manager = manager;
    }

    public final UserDataManager manager;



    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return UserDataManager._access$getUserData(this.manager, this);
    }
}
