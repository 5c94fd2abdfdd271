/*
 * Reads the saved purchase history from the cloud SharedPreferences under the key
 * HistoryRepository.history and decodes it with the Moshi converter into a list of PrefsEntry. A
 * missing key, a null decode result or a JsonParseException each give an empty list, so callers
 * see no error for bad stored data; other exceptions are not caught. SaveHistoryCoroutine writes
 * the same key with the same list type.
 */
package app.billing.history;

import android.content.SharedPreferences;

import app.json.JsonParseException;
import app.json.MoshiJsonConverter;

import com.ixtenix.felis.billing.core.repository.HistoryRepository;

import java.util.List;

public final class LoadHistoryCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PurchaseHistoryStore store;

    @Override
    public final kotlin.coroutines.Continuation create(final Object o, final kotlin.coroutines.Continuation continuation) {
        return new LoadHistoryCoroutine(this.store, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((LoadHistoryCoroutine) this.create((kotlinx.coroutines.CoroutineScope) o, (kotlin.coroutines.Continuation) o2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        D.h.L(o);
        final PurchaseHistoryStore store = this.store;
        // Getting the Lazy here is what first resolves the preferences, if nothing has yet.
        final String string = ((SharedPreferences) store.cloudPreferences.get()).getString("HistoryRepository.history", (String) null);
        List history = kotlin.collections.EmptyList.INSTANCE;
        if (string == null) {
            return history;
        }
        // The element type must be given explicitly, since a raw List class would not tell Moshi
        // to build PrefsEntry objects.
        final java.lang.reflect.ParameterizedType type = com.squareup.moshi.Types.newParameterizedType(List.class, HistoryRepository.PrefsEntry.class);
        try {
            if (false) {
                throw (JsonParseException) null;
            }
            // The cast throws ClassCastException if the injected JsonParser2 is not a
            // MoshiJsonConverter.
            final List list = (List) ((MoshiJsonConverter) store.jsonParser).fromJsonType(type, string);
            if (list != null) {
                history = list;
            }
        } catch (JsonParseException e) {
            // Unparsable history is treated as empty
        }
        return history;
    }

    public LoadHistoryCoroutine(final PurchaseHistoryStore store, final kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.store = store;
    }
}
