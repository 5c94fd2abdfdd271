package app.json;

import app.holder.ScopeHolder;
import app.playback.SourceInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a SourceInfo as the JSON string it is parcelled as, and reads it back.
 */
public final class SourceCodec {

    private SourceCodec() {
    }

    /**
     * Fills the holder (a fresh one when null) from the JSON and builds the source from it; a key
     * that is absent leaves its slot as it was.
     */
    public static SourceInfo fromJson(ScopeHolder holder, JSONObject json) throws JSONException {
        if (holder == null) {
            holder = new ScopeHolder(2);
        }
        if (json.has("url")) {
            holder.first = json.getString("url");
        }
        if (json.has("mimeType")) {
            holder.second = json.getString("mimeType");
        }
        if (json.has("language")) {
            holder.third = json.getString("language");
        }
        if (json.has("limit")) {
            holder.fourth = json.getInt("limit");
        }
        if (json.has("label")) {
            holder.fifth = json.getString("label");
        }
        return new SourceInfo(holder);
    }

    /** Unset fields are left out, so an unset limit stays unset when read back. */
    public static JSONObject toJson(SourceInfo source) {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("url", source.url);
            json.putOpt("mimeType", source.mimeType);
            json.putOpt("language", source.language);
            json.putOpt("limit", source.limit);
            json.putOpt("label", source.label);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
