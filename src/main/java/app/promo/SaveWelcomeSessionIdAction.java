/*
 * Coroutine body that stores the current session id in SharedPreferences under a fixed
 * welcome-screen key. It reads the preferences from the owner's provider, writes the id from the
 * owner's session id provider and commits. invoke builds a fresh instance through create and runs
 * its body at once with Unit. The body never suspends, so Unit is always returned.
 */
package app.promo;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.runtime.SessionIdProvider;

import kotlinx.coroutines.CoroutineScope;

import android.content.SharedPreferences;

import Nd.s;

import kotlin.Unit;

public final class SaveWelcomeSessionIdAction extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PromoService owner;

    public SaveWelcomeSessionIdAction(PromoService promoService, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = promoService;
    }
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new SaveWelcomeSessionIdAction(owner, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SaveWelcomeSessionIdAction action = (SaveWelcomeSessionIdAction) create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        D.h.L(result);
        Object preferences = owner.sharedPrefsProvider.get();
        s.e(preferences, "get(...)");
        // The cast throws ClassCastException if the provider yields anything other than
        // SharedPreferences.
        SharedPreferences prefs = (SharedPreferences) preferences;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("LanviTec.WelcomeScreenLastShownSessionId", ((SessionIdProvider)owner.sessionIdProvider).getSessionId());
        // Unlike apply, commit writes synchronously on the calling thread before the coroutine
        // body finishes.
        editor.commit();
        return Unit.INSTANCE;
    }
}
