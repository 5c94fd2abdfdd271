package q4;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shrinker name for the ad measurement code's view-state helper: a builds the state object of a
 * view from its position and size.
 */
public final class b_2 {
    private b_2() {
    }

    public static JSONObject a(int x, int y, int width, int height) {
        JSONObject state = new JSONObject();
        try {
            state.put("x", x);
            state.put("y", y);
            state.put("width", width);
            state.put("height", height);
        } catch (JSONException ignored) {
        }
        return state;
    }
}
