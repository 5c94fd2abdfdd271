/*
 * Returns, as a Boolean from a coroutine body, whether the package manager can return info for a
 * given package name. As in the other lookups, invoke makes a fresh copy through create with the
 * scope in receiver and runs invokeSuspend directly. That body completes without suspending.
 */
package app.buildinfo;

import kotlinx.coroutines.CoroutineScope;
import app.coroutines.PackageCompatKt;

import android.content.pm.PackageManager;

public final class PackageInstalledCheck extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object receiver;
    public final ContextHolder context;
    public final String packageName;

    public PackageInstalledCheck(ContextHolder contextHolder, String str, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches the scope and continuation taken by invoke.
        super(2, continuation);
        this.context = contextHolder;
        this.packageName = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        PackageInstalledCheck packageInstalledCheck = new PackageInstalledCheck(this.context, this.packageName, continuation);
        packageInstalledCheck.receiver = obj;
        return packageInstalledCheck;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        return ((PackageInstalledCheck) create((CoroutineScope) obj, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    // The package counts as installed when looking up its info does not fail.
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        D.h.L(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
        ContextHolder contextHolder = this.context;
        String str = this.packageName;
        Object result;
        // Any Throwable from getting the package manager or from the lookup is caught, so a
        // failing lookup yields false instead of an exception.
        try {
            Object resultState = vd.k_2.d;
            PackageManager packageManager = contextHolder.context.getPackageManager();
            Nd.s.e(packageManager, "getPackageManager(...)");
            // Flag 1 equals the value of PackageManager.GET_ACTIVITIES.
            result = PackageCompatKt.getPackageInfoCompat(packageManager, str, 1);
        } catch (Throwable th) {
            Object resultState = vd.k_2.d;
            // Both paths assign result, so the single return below covers success and failure
            // alike.
            result = D.h.p(th);
        }
        // The result is true unless it is a kotlin.Result.Failure, the type checked for the caught-throwable path.
        // The returned package info itself is never inspected.
        return Boolean.valueOf(!(result instanceof kotlin.Result.Failure));
    }
}
