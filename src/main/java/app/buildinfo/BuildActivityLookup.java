/*
 * Runs as a coroutine body that asks the package manager for a package's activity list and returns
 * the part of a matching activity name after the build prefix, or null. The coroutine machinery
 * calls invoke, which makes a fresh copy through create with the scope stored in receiver, then
 * runs invokeSuspend directly. The body has no suspension point, so it returns its result in that
 * one call.
 */
package app.buildinfo;

import kotlinx.coroutines.CoroutineScope;
import app.coroutines.PackageCompatKt;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

/**
 * Coroutine body that scans a package's declared activities for one whose name falls under the
 * "com.ixtenix.identify.build." prefix.
 */
public final class BuildActivityLookup extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set by create to the scope the body runs in.
     */
    public Object receiver;
    public final ContextHolder context;
    public final String packageName;

    public BuildActivityLookup(ContextHolder context, String str, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches Function2: the scope and the continuation that invoke receives.
        super(2, continuation);
        this.context = context;
        this.packageName = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        BuildActivityLookup buildActivityLookup = new BuildActivityLookup(this.context, this.packageName, continuation);
        buildActivityLookup.receiver = obj;
        return buildActivityLookup;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        return ((BuildActivityLookup) create((CoroutineScope) obj, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    // Returns the name suffix of the first activity that carries the build prefix.
    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        D.h.L(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
        PackageManager packageManager = this.context.context.getPackageManager();
        Nd.s.e(packageManager, "getPackageManager(...)");
        // Flag 1 equals the value of PackageManager.GET_ACTIVITIES. Nothing here catches a failed
        // lookup, so an exception from it reaches the caller.
        ActivityInfo[] activityInfoArr = PackageCompatKt.getPackageInfoCompat(packageManager, this.packageName, 1).activities;
        // A package whose info has no activities array yields null.
        if (activityInfoArr == null && (activityInfoArr = (ActivityInfo[]) null) == null) {
            return null;
        }
        ActivityInfo activityInfo = null;
        // Scans in declared order and stops at the first name that passes the prefix check, so
        // later matches are ignored.
        for (ActivityInfo activityInfo2 : activityInfoArr) {
            String str2 = activityInfo2.name;
            Nd.s.e(str2, "name");
            if (Wd.w_2.h0(str2, "com.ixtenix.identify.build.", false, 2, null)) {
                activityInfo = activityInfo2;
                break;
            }
        }
        // No match, or a match whose name is null, gives null rather than an empty string.
        if (activityInfo != null && (str = activityInfo.name) != null) {
            return Wd.w_2.d0(str, "com.ixtenix.identify.build.", "", false, 4, null);
        }
        return null;
    }
}
