package w4;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for a JW Player internal (shrinker name l_2): b writes a quality level as JSON.
 */
public final class l_2 {
    private l_2() {
    }

    public static JSONObject b(T4.b_2 quality) {
        JSONObject json = new JSONObject();
        try {
            json.put("playlistPosition", quality.playlistPosition);
            json.put("bitrate", quality.bitrate);
            json.put("label", quality.label);
            json.put("height", quality.height);
            json.put("width", quality.width);
            json.put("trackIndex", quality.trackIndex);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
