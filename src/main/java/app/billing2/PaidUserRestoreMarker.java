/*
 * Suspend lambda that sets the paid-user restore flag to true in the preferences of a
 * BillingPreferences; markRestoreCompleted runs it on storageDispatcher through withContext.
 */
package app.billing2;

import android.content.SharedPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class PaidUserRestoreMarker extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BillingPreferences preferences;

    public PaidUserRestoreMarker(BillingPreferences preferences, Continuation continuation) {
        super(2, continuation);
        this.preferences = preferences;
    }


    @Override   // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new PaidUserRestoreMarker(preferences, continuation);
    }

    @Override   // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation2) {
        // A fresh instance per call, bound to the same preferences, is run with Unit as the resume
        // value.
        return ((PaidUserRestoreMarker) create((CoroutineScope) coroutineScope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override   // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failed Result, before any write.
        ResultKt.throwOnFailure(obj);
        Object obj2 = preferences.prefs.get();
        Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
        SharedPreferences.Editor edit = ((SharedPreferences) obj2).edit();
        edit.putBoolean("BillingPreferences.paidUserRestoreCompleted", true);
        // commit writes synchronously and blocks until the disk write is done, unlike apply, so
        // the flag is stored once the lambda returns; running on the storage dispatcher keeps that
        // wait off the caller's thread. Its boolean result is ignored.
        edit.commit();
        return Unit.INSTANCE;
    }
}
