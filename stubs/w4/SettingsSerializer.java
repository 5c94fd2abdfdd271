package w4;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;

/**
 * Stand-in for a JW Player internal: writes the ad SDK settings as the JSON that the settings'
 * parcel creator reads back (the field on the left is stored under the key on the right).
 */
public final class SettingsSerializer {
    private static final String[][] KEYS = {
        {"title", "sessionId"},
        {"description", "ppid"},
        {"durationSec", "maxRedirects"},
        {"imageUrl", "language"},
        {"autoPlay", "doesRestrictToCustomPlayer"},
        {"mimeType", "playerType"},
        {"label", "playerVersion"},
        {"loop", "autoPlayAdBreaks"},
        {"muted", "isDebugMode"},
    };

    private SettingsSerializer() {
    }

    public static JSONObject serialize(Object settings) {
        JSONObject json = new JSONObject();
        for (String[] pair : KEYS) {
            try {
                Field field = settings.getClass().getField(pair[0]);
                Object value = field.get(settings);
                if (value != null) {
                    json.put(pair[1], value);
                }
            } catch (NoSuchFieldException | IllegalAccessException | JSONException e) {
                throw new IllegalArgumentException("Cannot write " + pair[0], e);
            }
        }
        return json;
    }
}
