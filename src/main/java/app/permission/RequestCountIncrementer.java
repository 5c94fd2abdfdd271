/*
 * Coroutine body that adds one to a permission's stored request count in shared preferences and
 * returns Unit. It uses the same requestCountKey that RequestCountReader reads and
 * PermissionRemover deletes.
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

public final class RequestCountIncrementer extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Permission permission;

    public final PermissionRepository repository;

    public RequestCountIncrementer(Continuation continuation, Permission permission, PermissionRepository repository) {
        super(2, continuation);
        this.permission = permission;
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RequestCountIncrementer(continuation, this.permission, this.repository);
    }

    /**
     * Runs the body at once and returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        RequestCountIncrementer requestCountIncrementer = (RequestCountIncrementer) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        requestCountIncrementer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The key is built once so the read and the write use the same entry.
        String key = PermissionUtils.requestCountKey(this.permission);
        SharedPreferences sharedPreferences = (SharedPreferences) this.repository.preferences.get();
        // A missing key reads as 0, so the first call stores 1. A stored 2 becomes 3.
        int i = sharedPreferences.getInt(key, 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt(key, i + 1);
        // The new count is visible in memory at once; the disk write happens in the background.
        edit.apply();
        return Unit.INSTANCE;
    }
}
