package app.billing.history;

import android.content.SharedPreferences;

import app.json.MoshiJsonConverter;

import com.ixtenix.felis.billing.core.repository.HistoryRepository$PrefsEntry;

import java.util.List;

/**
 * Serializes the history list to JSON and stores it under the key LoadHistoryCoroutine reads.
 */
public final class SaveHistoryCoroutine extends Dd.i implements Md.e_2 {
    public final List history;
    public final PurchaseHistoryStore store;

    @Override
    public final Bd.e_2 create(final Object o, final Bd.e_2 continuation) {
        return new SaveHistoryCoroutine(this.store, this.history, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((SaveHistoryCoroutine) this.create((ae.J_2) o, (Bd.e_2) o2)).invokeSuspend(vd.q_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final Cd.a_2 coroutine_SUSPENDED = Cd.a_2.COROUTINE_SUSPENDED;
        D.h.L(o);
        // Uses the same list-of-PrefsEntry type as the loader, so the stored JSON reads back as
        // the same type.
        final String jsonType = ((MoshiJsonConverter) this.store.jsonParser).toJsonType((fd.c) ed.L_2.f(List.class, HistoryRepository$PrefsEntry.class), this.history);
        final Object value = this.store.cloudPreferences.get();
        Nd.s.e(value, "get(...)");
        final SharedPreferences sharedPreferences = (SharedPreferences) value;
        final SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("HistoryRepository.history", jsonType);
        // commit writes synchronously, unlike apply, so the value is stored before this returns.
        edit.commit();
        return vd.q_2.a;
    }

    public SaveHistoryCoroutine(final PurchaseHistoryStore store, final List history, final Bd.e_2 continuation) {
        super(2, continuation);
        this.store = store;
        this.history = history;
    }
}
