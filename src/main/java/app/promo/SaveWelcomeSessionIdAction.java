package app.promo;

import Dd.i;

import app.runtime.SessionIdProvider;

import ae.J_2;

import android.content.SharedPreferences;

import Nd.s;

import vd.q_2;

public final class SaveWelcomeSessionIdAction extends i implements Md.e_2 {
    public final PromoService owner;

    public SaveWelcomeSessionIdAction(PromoService promoService, Bd.e_2 continuation) {
        super(2, continuation);
        this.owner = promoService;
    }
    @Override
    public final Bd.e_2 create(Object value, Bd.e_2 completion) {
        return new SaveWelcomeSessionIdAction(owner, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The result of invokeSuspend is ignored, so this always returns unit.
        SaveWelcomeSessionIdAction action = (SaveWelcomeSessionIdAction) create((J_2) p1, (Bd.e_2) p2);
        q_2 unit = q_2.a;
        action.invokeSuspend(unit);
        return unit;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        Cd.a_2 coroutineSingletons = Cd.a_2.COROUTINE_SUSPENDED;
        D.h.L(result);
        // Preferences are fetched again on each run rather than kept.
        Object preferences = owner.sharedPrefsProvider.get();
        s.e(preferences, "get(...)");
        SharedPreferences prefs = (SharedPreferences) preferences;
        SharedPreferences.Editor editor = prefs.edit();
        // Stores the current session id under the welcome-screen last-shown key.
        editor.putLong("LanviTec.WelcomeScreenLastShownSessionId", ((SessionIdProvider)owner.sessionIdProvider).getSessionId());
        // commit() writes synchronously and blocks until the write finishes, unlike apply(); its
        // boolean result is ignored.
        editor.commit();
        return q_2.a;
    }
}
