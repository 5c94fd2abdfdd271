// Stand-in for JW Player's JSON codec of parcel.ParcelableConfig under its shrinker name h: d
// writes the config's four values as JSON (the one string it is parcelled as), c reads them back.
package com.jwplayer.api.b.a;

import app.ads.AdLoadError;

import org.json.JSONException;
import org.json.JSONObject;

import parcel.ParcelableConfig;

public final class h {
    private h() {
    }

    public static JSONObject d(ParcelableConfig config) {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("id", config.id);
            json.put("type", config.type);
            json.putOpt("value", config.value);
            json.putOpt("enabled", config.enabled);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    public static ParcelableConfig c(JSONObject json) throws JSONException {
        AdLoadError builder = new AdLoadError();
        builder.id = json.optString("id", null);
        builder.type = json.optInt("type", 0);
        builder.value = json.optString("value", null);
        builder.enabled = json.has("enabled") ? json.getBoolean("enabled") : null;
        return new ParcelableConfig(builder);
    }
}
