package app.billing.history;

import android.content.SharedPreferences;

import app.json.JsonParseException;
import app.json.MoshiJsonConverter;

import com.ixtenix.felis.billing.core.repository.HistoryRepository$PrefsEntry;

import java.util.List;

/**
 * Loads the stored purchase history list from cloud preferences.
 */
public final class LoadHistoryCoroutine extends Dd.i implements Md.e_2 {
    public final PurchaseHistoryStore store;

    @Override
    public final Bd.e_2 create(final Object o, final Bd.e_2 continuation) {
        return new LoadHistoryCoroutine(this.store, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((LoadHistoryCoroutine) this.create((ae.J_2) o, (Bd.e_2) o2)).invokeSuspend(vd.q_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final Cd.a_2 coroutine_SUSPENDED = Cd.a_2.COROUTINE_SUSPENDED;
        D.h.L(o);
        final PurchaseHistoryStore store = this.store;
        // This key must match the one SaveHistoryCoroutine writes.
        final String string = ((SharedPreferences) store.cloudPreferences.get()).getString("HistoryRepository.history", (String) null);
        // A missing entry returns this default list unchanged.
        List history = xd.B_2.c_3;
        if (string == null) {
            return history;
        }
        final fd.c type = ed.L_2.f(List.class, HistoryRepository$PrefsEntry.class);
        try {
            if (false) {
                throw (JsonParseException) null;
            }
            final List list = (List) ((MoshiJsonConverter) store.jsonParser).fromJsonType(type, string);
            // A null parse result also keeps the default list.
            if (list != null) {
                history = list;
            }
        } catch (JsonParseException e) {
            // Unparsable history is treated as empty
        }
        return history;
    }

    public LoadHistoryCoroutine(final PurchaseHistoryStore store, final Bd.e_2 continuation) {
        // Arity 2: invoked with a scope and a continuation.
        super(2, continuation);
        this.store = store;
    }
}
