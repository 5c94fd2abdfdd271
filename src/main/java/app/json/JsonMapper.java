/*
 * toJson and fromJson mirror each other key by key, so a config written and read back keeps each
 * written field. Boxed fields that are null stay null.
 */
package app.json;

import app.playback.PlayerConfig;
import app.playback.PlayerConfigBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a player config as the JSON string it is parcelled as (PlayerConfig.writeToParcel) and
 * reads it back (ParcelFactory kind 1). Unset values are left out. The items travel in the parcel
 * beside the JSON, and the DRM, ad and track settings are not written: a parcel copy goes without
 * them.
 */
public final class JsonMapper {

    public JSONObject toJson(PlayerConfig config) {
        JSONObject json = new JSONObject();
        try {
            // putOpt skips null values, so an unset field leaves no key. For example, a null width
            // writes no "width", and fromJson's has() check then gives null again.
            json.putOpt("autoPlay", config.autoPlay);
            json.putOpt("loop", config.loop);
            json.putOpt("width", config.width);
            json.putOpt("height", config.height);
            json.putOpt("muted", config.muted);
            json.putOpt("controls", config.controls);
            json.putOpt("fullscreen", config.fullscreen);
            json.putOpt("priority", config.priority);
            json.putOpt("tag", config.tag);
            json.putOpt("preload", config.preload);
            json.putOpt("title", config.title);
            json.putOpt("count", config.count);
            json.putOpt("shuffle", config.shuffle);
            // debug is written even when false, and is read back with optBoolean defaulting to
            // false.
            json.put("debug", config.debug);
            json.putOpt("name", config.name);
            if (config.source != null) {
                json.put("source", SourceCodec.toJson(config.source));
            }
            if (config.speeds != null) {
                JSONArray speeds = new JSONArray();
                // put(double) throws JSONException for NaN or infinite speeds. The catch below
                // rethrows it as an IllegalStateException.
                for (double speed : config.speeds) {
                    speeds.put(speed);
                }
                json.put("speeds", speeds);
            }
        } catch (JSONException e) {
            // Wrapping as unchecked keeps toJson free of a throws clause, so callers need no try.
            throw new IllegalStateException(e);
        }
        return json;
    }

    public PlayerConfig fromJson(JSONObject json) throws JSONException {
        PlayerConfigBuilder builder = new PlayerConfigBuilder();
        // A key that is present but can't be read as the expected type throws JSONException out of
        // fromJson rather than falling back to null.
        builder.autoPlay = json.has("autoPlay") ? json.getBoolean("autoPlay") : null;
        builder.loop = json.has("loop") ? json.getBoolean("loop") : null;
        builder.width = json.has("width") ? json.getInt("width") : null;
        builder.height = json.has("height") ? json.getInt("height") : null;
        builder.muted = json.has("muted") ? json.getBoolean("muted") : null;
        builder.controls = json.has("controls") ? json.getBoolean("controls") : null;
        builder.fullscreen = json.has("fullscreen") ? json.getBoolean("fullscreen") : null;
        builder.priority = json.has("priority") ? json.getInt("priority") : null;
        builder.tag = json.optString("tag", null);
        builder.preload = json.has("preload") ? json.getBoolean("preload") : null;
        builder.title = json.optString("title", null);
        builder.count = json.has("count") ? json.getInt("count") : null;
        builder.shuffle = json.has("shuffle") ? json.getBoolean("shuffle") : null;
        builder.debug = json.optBoolean("debug", false);
        builder.name = json.optString("name", null);
        JSONObject source = json.optJSONObject("source");
        if (source != null) {
            // A null holder makes SourceCodec start from a fresh one.
            builder.source = SourceCodec.fromJson(null, source);
        }
        JSONArray speeds = json.optJSONArray("speeds");
        if (speeds != null) {
            // The array is sized from the JSON first. A non-numeric entry makes getDouble throw.
            builder.speeds = new double[speeds.length()];
            for (int i = 0; i < speeds.length(); i++) {
                builder.speeds[i] = speeds.getDouble(i);
            }
        }
        return builder.build();
    }
}
