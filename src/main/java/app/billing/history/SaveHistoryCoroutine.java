/*
 * Encodes a list of PrefsEntry as JSON with the Moshi converter and stores it in the cloud
 * SharedPreferences under HistoryRepository.history. LoadHistoryCoroutine reads back that same key
 * and element type. The whole history is replaced on each save, not merged.
 */
package app.billing.history;

import android.content.SharedPreferences;

import app.json.MoshiJsonConverter;

import com.ixtenix.felis.billing.core.repository.HistoryRepository;

import java.util.List;

public final class SaveHistoryCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final List history;
    public final PurchaseHistoryStore store;

    @Override
    public final kotlin.coroutines.Continuation create(final Object o, final kotlin.coroutines.Continuation continuation) {
        return new SaveHistoryCoroutine(this.store, this.history, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((SaveHistoryCoroutine) this.create((kotlinx.coroutines.CoroutineScope) o, (kotlin.coroutines.Continuation) o2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        D.h.L(o);
        // The list type must match the loader's, or stored entries will not decode into
        // PrefsEntry.
        final String jsonType = ((MoshiJsonConverter) this.store.jsonParser).toJsonType((java.lang.reflect.ParameterizedType) com.squareup.moshi.Types.newParameterizedType(List.class, HistoryRepository.PrefsEntry.class), this.history);
        // Resolves the Lazy preferences if this is the first access.
        final Object value = this.store.cloudPreferences.get();
        Nd.s.e(value, "get(...)");
        final SharedPreferences sharedPreferences = (SharedPreferences) value;
        final SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("HistoryRepository.history", jsonType);
        // Unlike apply, commit writes synchronously on the thread running this coroutine and
        // returns only after the write.
        edit.commit();
        return kotlin.Unit.INSTANCE;
    }

    public SaveHistoryCoroutine(final PurchaseHistoryStore store, final List history, final kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.history = history;
    }
}
