/*
 * Suspend lambda carrying a BillingCore, an Activity and a product id. When run it always throws
 * IllegalStateException, so any coroutine that awaits it ends with that exception.
 */
package app.billing2;

import android.app.Activity;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class SubscriptionCenterContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BillingCore billing;

    public final Activity $activity;

    public final String $productId;

    public SubscriptionCenterContinuation(BillingCore billing, Activity activity, String str, Continuation continuation) {
        super(2, continuation);
        this.billing = billing;
        $activity = activity;
        $productId = str;
    }


    @Override   // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Copies all three captured values into the new instance, although invokeSuspend reads
        // only the activity.
        return new SubscriptionCenterContinuation(billing, $activity, $productId, continuation);
    }

    @Override   // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation2) {
        // Builds a fresh copy and runs it with Unit; the exception escapes from this call.
        return ((SubscriptionCenterContinuation) create((CoroutineScope) coroutineScope, (Continuation) continuation2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override   // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The activity check runs first, so a null activity throws from here instead of the
        // IllegalStateException below.
        Intrinsics.checkNotNullParameter($activity, "activity");
        throw new IllegalStateException("Current billing implementation does not support opening subscription center");
    }
}
