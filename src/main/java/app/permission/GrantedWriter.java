/*
 * Coroutine body that stores whether a permission is granted. It writes the boolean under the
 * permission's granted key and returns Unit. It writes the same key that GrantedReader reads.
 */
package app.permission;

import android.content.SharedPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class GrantedWriter extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Permission permission;

    public final boolean granted;

    public final PermissionRepository repository;

    public GrantedWriter(PermissionRepository repository, Permission permission, boolean granted, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.permission = permission;
        this.granted = granted;
    }

    /**
     * Copies the permission, flag and repository into a new instance bound to the given
     * continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Permission permission = this.permission;
        boolean granted = this.granted;
        return new GrantedWriter(this.repository, permission, granted, continuation);
    }

    /**
     * Runs the body and discards its result, so the caller always gets Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        GrantedWriter grantedWriter = (GrantedWriter) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        grantedWriter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume before anything is written.
        ResultKt.throwOnFailure(obj);
        Object preferences = this.repository.preferences.get();
        // Fails at once if the lazy returns null, before an editor is opened.
        Intrinsics.checkNotNullExpressionValue(preferences, "get(...)");
        SharedPreferences.Editor edit = ((SharedPreferences) preferences).edit();
        edit.putBoolean(PermissionUtils.grantedKey(this.permission), this.granted);
        // apply updates memory immediately and saves to disk later. A GrantedReader started after
        // this line sees the new value even before it reaches disk.
        edit.apply();
        return Unit.INSTANCE;
    }
}
