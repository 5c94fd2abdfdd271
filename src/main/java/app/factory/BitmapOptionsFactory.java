package app.factory;

import app.json.JsonReader;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The shared JSON codec of the player's parcelled models (playlist, media and source configs,
 * manifests and playlists): serialize writes a model as the one string it is parcelled as, and
 * jsonReader reads it back.
 */
public final class BitmapOptionsFactory {
    private static final BitmapOptionsFactory INSTANCE = new BitmapOptionsFactory();

    private final Gson gson = new Gson();
    private final JsonReader reader = new JsonReader(gson);

    private BitmapOptionsFactory() {
    }

    public static BitmapOptionsFactory getInstance() {
        return INSTANCE;
    }

    public static JsonReader jsonReader() {
        return INSTANCE.reader;
    }

    public JSONObject serialize(Object model) {
        try {
            JSONObject json = new JSONObject();
            json.put("type", model.getClass().getName());
            json.put("value", new JSONObject(gson.toJson(model)));
            return json;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
