/*
 * Suspend lambda that reads the paid-user restore flag from the preferences behind a
 * BillingPreferences and returns it boxed as a Boolean. It has no suspension point, so it runs
 * entirely on whatever thread starts it.
 */
package app.billing2;

import android.content.SharedPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PaidUserRestoreCheck extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BillingPreferences preferences;

    public PaidUserRestoreCheck(BillingPreferences preferences, Continuation continuation) {
        super(2, continuation);
        this.preferences = preferences;
    }


    @Override   // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new PaidUserRestoreCheck(preferences, continuation);
    }

    @Override   // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation2) {
        // create makes a new instance bound to the same preferences, which is then run with Unit
        // as the resume value.
        return ((PaidUserRestoreCheck) create((CoroutineScope) coroutineScope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override   // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The default false covers a key that has never been written, so the result stays false
        // until PaidUserRestoreMarker sets it.
        return ((SharedPreferences) preferences.prefs.get()).getBoolean("BillingPreferences.paidUserRestoreCompleted", false);
    }
}
