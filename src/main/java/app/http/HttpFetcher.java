/*
 * Writes a media item's fields into a JSONObject under fixed keys and reads them back through a
 * MediaItemBuilder. Lists become JSONArrays through putList and come back through readList. One
 * shared INSTANCE does this work, and it keeps no state between calls.
 */
package app.http;

import app.parcel.model.MediaItem2;
import app.parcel.model.MediaItemBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a media item as the JSON string it is parcelled as (MediaItem2.writeToParcel), and reads
 * that JSON back. Unset fields are left out. The item's player configuration and cue settings
 * are not written: a parcel copy of an item goes without them.
 */
public final class HttpFetcher {

    private static final HttpFetcher INSTANCE = new HttpFetcher();

    public static HttpFetcher getInstance() {
        return INSTANCE;
    }

    public JSONObject toJson(MediaItem2 item) {
        JSONObject json = new JSONObject();
        try {
            // putOpt skips a null value, so an unset field leaves no key at all. On reading,
            // optString's null default gives that null back.
            json.putOpt("itemId", item.itemId);
            json.putOpt("title", item.title);
            json.putOpt("subtitle", item.subtitle);
            json.putOpt("imageUrl", item.imageUrl);
            json.putOpt("videoUrl", item.videoUrl);
            json.putOpt("thumbnailUrl", item.thumbnailUrl);
            json.putOpt("description", item.description);
            json.putOpt("source", item.source);
            json.putOpt("duration", item.duration);
            json.putOpt("rank", item.rank);
            json.putOpt("extras", item.extras);
            if (item.metadata != null) {
                // The metadata map is copied into a nested JSONObject. fromJson copies its keys
                // back into a new HashMap.
                json.put("metadata", new JSONObject(item.metadata));
            }
            putList(json, "tags", item.tags);
            putList(json, "cues", item.cues);
            putList(json, "links", item.links);
            putList(json, "segments", item.segments);
        } catch (JSONException e) {
            // Any JSONException from a write is rethrown unchecked, so toJson declares no checked
            // exception.
            throw new IllegalStateException(e);
        }
        return json;
    }

    public MediaItem2 fromJson(JSONObject json) throws JSONException {
        MediaItemBuilder builder = new MediaItemBuilder();
        builder.itemId = json.optString("itemId", null);
        builder.title = json.optString("title", null);
        builder.subtitle = json.optString("subtitle", null);
        builder.imageUrl = json.optString("imageUrl", null);
        builder.videoUrl = json.optString("videoUrl", null);
        builder.thumbnailUrl = json.optString("thumbnailUrl", null);
        builder.description = json.optString("description", null);
        builder.source = json.optString("source", null);
        // The has() guard keeps a missing duration or rank null, where getDouble or getInt would
        // throw.
        builder.duration = json.has("duration") ? json.getDouble("duration") : null;
        builder.rank = json.has("rank") ? json.getInt("rank") : null;
        builder.extras = json.optJSONObject("extras");
        JSONObject metadata = json.optJSONObject("metadata");
        if (metadata != null) {
            HashMap map = new HashMap();
            Iterator<String> keys = metadata.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Values stay as the JSON types get() returns, so a nested object comes back as a
                // JSONObject.
                map.put(key, metadata.get(key));
            }
            builder.metadata = map;
        }
        builder.tags = readList(json, "tags");
        builder.cues = readList(json, "cues");
        builder.links = readList(json, "links");
        builder.segments = readList(json, "segments");
        return new MediaItem2(builder);
    }

    private static void putList(JSONObject json, String key, List list) throws JSONException {
        if (list != null) {
            // A null list writes no key, and an empty list writes an empty array.
            json.put(key, new JSONArray(list));
        }
    }

    private static ArrayList readList(JSONObject json, String key) throws JSONException {
        JSONArray array = json.optJSONArray(key);
        // A missing key, or one that is not an array, gives null. This matches putList, which
        // skips null lists.
        if (array == null) {
            return null;
        }
        ArrayList list = new ArrayList(array.length());
        for (int i = 0; i < array.length(); i++) {
            // Elements are kept as raw JSON values, with no conversion back to the item's own
            // types.
            list.add(array.get(i));
        }
        return list;
    }
}
