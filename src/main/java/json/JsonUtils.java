package json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lookups in the downloaded config's JSON.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    /**
     * The array under key; an array sent as JSON text is parsed. Throws when the key is absent.
     */
    public static JSONArray getArray(String key, JSONObject object) throws JSONException {
        Object value = object.get(key);
        if (value instanceof JSONArray) {
            return (JSONArray) value;
        }
        return new JSONArray(value.toString());
    }

    /**
     * The first object of the array whose key holds value, or null when none does.
     */
    public static JSONObject findByValue(JSONArray array, String key, String value) {
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null && value.equals(item.optString(key, null))) {
                return item;
            }
        }
        return null;
    }
}
