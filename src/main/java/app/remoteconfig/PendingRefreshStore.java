/*
 * Persists an ordered list of EventType values in SharedPreferences under "pendingRefreshReasons",
 * as a JSON array of each type's serverEvent string. A read maps each string back to the first
 * EventType with an equal serverEvent. A save replaces the whole list. Both methods lock this
 * object, which PendingRefreshUpdater also locks around its read-modify-write.
 */
package app.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;

import app.json.JsonParser2;
import app.json.MoshiJsonConverter;
import bralatro.PreferencesSupplier;
import app.timing.EventType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class PendingRefreshStore implements AdController {
	public final kotlin.Lazy prefsLazy;
	public final JsonParser2 jsonParser;

	public PendingRefreshStore(Context context, JsonParser2 jsonParser) {
		Nd.s.f(context, "context");
		Nd.s.f(jsonParser, "jsonParser");
		this.jsonParser = jsonParser;
		// The preferences are opened on the first getPreferences() call, not here. Kotlin's
		// default lazy() is synchronized, so concurrent first calls share one instance.
		this.prefsLazy = kotlin.LazyKt.lazy(new PreferencesSupplier(context, 2));
	}

	public SharedPreferences getPreferences() {
		return (SharedPreferences) prefsLazy.getValue();
	}

	public List getPendingRefreshReasons() {
		List result;
		synchronized (this) {
			String savedReasonsJson = getPreferences().getString("pendingRefreshReasons", null);
			// A missing key and a null parse result both return kotlin.collections.EmptyList.INSTANCE.
			if (savedReasonsJson != null) {
				java.lang.reflect.ParameterizedType listStringType = com.squareup.moshi.Types.newParameterizedType(List.class, String.class);
				// The parser must be a MoshiJsonConverter or this cast throws; a JSON null parses
				// to null and so yields the empty list.
				List<String> savedReasons = (List) ((MoshiJsonConverter) jsonParser).fromJsonType(listStringType, savedReasonsJson);
				if (savedReasons != null) {
					final List<EventType> mappedEvents = new ArrayList<>(xd.u_2.p1(savedReasons));

					final Iterator<String> iterator = savedReasons.iterator();
					nextReason:
					while (iterator.hasNext()) {
						String reason = iterator.next();
						EventType.Companion.getClass();
						Nd.s.f(reason, "serializedValue");
						// map the stored value back to the event type it was saved from
						for (EventType eventType : (Iterable<EventType>) EventType.getEntries()) {
							if (eventType.serverEvent.equals(reason)) {
								mappedEvents.add(eventType);
								continue nextReason;
							}
						}
						// A stored string that no EventType produces aborts the whole read with
						// this exception instead of being skipped.
						throw new NoSuchElementException("Collection contains no element matching the predicate.");
					}
					return mappedEvents;

				} else {
					return kotlin.collections.EmptyList.INSTANCE;
				}
			} else {
				result = kotlin.collections.EmptyList.INSTANCE;
			}

		}
		return result;

	}

	public void savePendingRefreshReasons(ArrayList reasons) {
		synchronized (this) {
			final List<String> mappedToValues = new ArrayList<>(xd.u_2.p1(reasons));
			// for every reason item, map it to serverEvent
			final Iterator<EventType> iterator = reasons.iterator();
			while (iterator.hasNext()) {
				EventType current = iterator.next();
				String serverEvent = current.serverEvent;
				mappedToValues.add(serverEvent);
			}
			java.lang.reflect.ParameterizedType listStringType = com.squareup.moshi.Types.newParameterizedType(List.class, String.class);
			// For two types whose serverEvent values are "a" and "b", in that order, this yields
			// the text ["a","b"]; order and duplicates are kept.
			String jsonString = ((MoshiJsonConverter) this.jsonParser).toJsonType(listStringType, mappedToValues);

			SharedPreferences prefs = getPreferences();
			Nd.s.e(prefs, "<get-prefs>(...)");
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("pendingRefreshReasons", jsonString);
			// apply() updates the in-memory preferences at once and writes to disk in the
			// background, so a later read already sees the new list.
			editor.apply();

		}

	}
}
