/*
 * Holds the suspended state of PermissionRequester.check. Its requester and permission fields
 * carry values across the suspension. On resume it stores the result, sets the top bit of label,
 * and calls check again with a null permission and itself.
 */
package app.permission;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckPermissionContinuation extends ContinuationImpl {

    public PermissionRequester requester;

    public Permission permission;

    public Object result;

    public int label;

    public final PermissionRequester owner;

    public CheckPermissionContinuation(PermissionRequester owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags the resumed call so the owner continues from the saved state
        this.label |= Integer.MIN_VALUE;
        return this.owner.check(null, this);
    }
}
