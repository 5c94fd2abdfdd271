/*
 * Coroutine body that reports whether compliance state has been collected. Like
 * AdTrackingLimitCheck, it reads the store's shared preferences and completes without suspending,
 * and invoke runs a fresh instance made by create.
 */
package app.compliance.state;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import network.ResultChecks;

public final class StateCollectedCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PreferenceStateController store;

    public StateCollectedCheck(final PreferenceStateController store, final Continuation continuation) {
        super(2, continuation);
        this.store = store;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        return new StateCollectedCheck(store, continuation);
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        return ((StateCollectedCheck) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwIfFailure(obj);
        // The && short-circuits, so an inactive collector controller gives false without reading
        // preferences. A missing key also gives false, the opposite default to the ad tracking
        // flag.
        return store.preferenceCollectorController.isActive() && store.getSharedPreferences().getBoolean("O7Compliance_HasStateBeenCollected", false);
    }
}
