/*
 * Coroutine body that resets a permission's request history. It drops the permission's entry from
 * the repository's in-memory requestCounts and deletes its stored request count from shared
 * preferences. The granted flag that GrantedWriter stores under a separate key is left in place.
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

public final class PermissionRemover extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Permission permission;

    public final PermissionRepository repository;

    public PermissionRemover(Continuation continuation, Permission permission, PermissionRepository repository) {
        super(2, continuation);
        this.repository = repository;
        this.permission = permission;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PermissionRepository repository = this.repository;
        return new PermissionRemover(continuation, this.permission, repository);
    }

    /**
     * Runs the body at once and returns Unit whatever the body yields.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        PermissionRemover permissionRemover = (PermissionRemover) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        permissionRemover.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume before either store is touched.
        ResultKt.throwOnFailure(obj);
        PermissionRepository repository = this.repository;
        // requestCounts is keyed by the manifest permission string, and the stored key is built
        // from the same string, so the two removals target the same permission.
        repository.requestCounts.remove(this.permission.manifestPermission);
        Object preferences = repository.preferences.get();
        Intrinsics.checkNotNullExpressionValue(preferences, "get(...)");
        SharedPreferences.Editor edit = ((SharedPreferences) preferences).edit();
        // Removing a key that does not exist changes nothing. In either case a later
        // RequestCountReader gets 0.
        edit.remove(PermissionUtils.requestCountKey(this.permission));
        // The removal is seen in memory at once; the disk write happens in the background.
        edit.apply();
        return Unit.INSTANCE;
    }
}
