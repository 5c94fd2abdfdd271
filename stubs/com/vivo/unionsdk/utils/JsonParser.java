/*
 * Stand-in for vivo's union SDK (JsonParser): reads a field of a JSON object, with 0 or null when
 * the field is missing.
 */
package com.vivo.unionsdk.utils;

import org.json.JSONObject;

public final class JsonParser {
    private JsonParser() {
    }

    public static int getInt(JSONObject json, String name) {
        return json.optInt(name, 0);
    }

    public static String getString(JSONObject json, String name) {
        return json.isNull(name) ? null : json.optString(name, null);
    }
}
