/*
 * Coroutine body that returns how many times a permission was requested. It reads the integer
 * under the permission's requestCountKey from shared preferences.
 */
package app.permission;

import android.content.SharedPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RequestCountReader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PermissionRepository repository;

    public final Permission permission;

    public RequestCountReader(Continuation continuation, Permission permission, PermissionRepository repository) {
        super(2, continuation);
        this.repository = repository;
        this.permission = permission;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PermissionRepository repository = this.repository;
        return new RequestCountReader(continuation, this.permission, repository);
    }

    /**
     * Casts the first argument to CoroutineScope, then runs the body and returns its Integer.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RequestCountReader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // A missing key, for example after PermissionRemover ran, reads as 0. The count is boxed
        // so it can be returned as an Object.
        return new Integer(((SharedPreferences) this.repository.preferences.get()).getInt(PermissionUtils.requestCountKey(this.permission), 0));
    }
}
