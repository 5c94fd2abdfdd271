/*
 * fromJson and toJson map a ContentData to and from a flat JSON object, with params nested as a
 * string map.
 */
package app.json;

import app.parcel.model.ContentBuilder;
import app.parcel.model.ContentData;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a ContentData as the JSON string it is parcelled as, and reads it back. The subtitle
 * goes under "description", the name its builder gives it.
 */
public final class JsonSerializer {

    private JsonSerializer() {
    }

    public static ContentData fromJson(JSONObject json) throws JSONException {
        ContentBuilder builder = new ContentBuilder();
        builder.label = json.optString("label", null);
        builder.description = json.optString("description", null);
        // A missing enabled or count reads as false or 0. toJson always writes both.
        builder.enabled = json.optBoolean("enabled", false);
        builder.count = json.optInt("count", 0);
        builder.extras = json.optJSONObject("extras");
        JSONObject params = json.optJSONObject("params");
        if (params != null) {
            HashMap map = new HashMap();
            Iterator<String> keys = params.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Each params value is read with getString, so the builder's map gets strings
                // keyed as in the JSON.
                map.put(key, params.getString(key));
            }
            builder.params = map;
        }
        return new ContentData(builder);
    }

    public static JSONObject toJson(ContentData data) {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("label", data.label);
            // The field is named subtitle here, but the key matches the builder's description that
            // fromJson fills.
            json.putOpt("description", data.subtitle);
            json.put("enabled", data.enabled);
            json.put("count", data.count);
            json.putOpt("extras", data.extras);
            if (data.params != null) {
                // The params map becomes a nested JSON object that fromJson walks key by key.
                json.put("params", new JSONObject(data.params));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
