/*
 * Coroutine body that reads whether a permission was stored as granted. It looks up the boolean
 * under the permission's granted key in the repository's shared preferences and returns it boxed.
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

public final class GrantedReader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PermissionRepository repository;

    public final Permission permission;

    public GrantedReader(Continuation continuation, Permission permission, PermissionRepository repository) {
        super(2, continuation);
        this.repository = repository;
        this.permission = permission;
    }

    /**
     * Makes a fresh instance bound to the given continuation and ignores the scope argument, so
     * each start of the coroutine runs on its own copy.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PermissionRepository repository = this.repository;
        return new GrantedReader(continuation, this.permission, repository);
    }

    /**
     * Casts the first argument to CoroutineScope, so an argument of any other type throws
     * ClassCastException. It then runs the body at once and returns the Boolean it produces.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GrantedReader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any preferences are read.
        ResultKt.throwOnFailure(result);
        // A key that was never written reads as false, so a permission never recorded counts as
        // not granted.
        return Boolean.valueOf(((SharedPreferences) this.repository.preferences.get()).getBoolean(PermissionUtils.grantedKey(this.permission), false));
    }
}
