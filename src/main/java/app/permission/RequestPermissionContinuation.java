/*
 * Holds the suspended state of PermissionRequester.request. Its requester and permission fields
 * carry values across the suspension. On resume it stores the result, sets the top bit of label,
 * and calls request again with a null permission and itself.
 */
package app.permission;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestPermissionContinuation extends ContinuationImpl {

    public Object requester;

    public Permission permission;

    public Object result;

    public int label;

    public final PermissionRequester owner;

    public RequestPermissionContinuation(PermissionRequester owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags the resumed call so the owner continues from the saved state
        this.label |= Integer.MIN_VALUE;
        return this.owner.request(null, this);
    }
}
