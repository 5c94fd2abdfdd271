package app.json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads back a player model from the JSON string it was parcelled as
 * (app.factory.BitmapOptionsFactory.serialize): the string names the model's class under "type"
 * and holds its fields under "value". The caller casts the result to the type it expects.
 */
public final class JsonReader {
    private final Gson gson;

    public JsonReader(Gson gson) {
        this.gson = gson;
    }

    public Object read(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        String type = json.getString("type");
        try {
            return gson.fromJson(json.getJSONObject("value").toString(), Class.forName(type));
        } catch (ClassNotFoundException | JsonParseException e) {
            throw new JSONException("cannot read " + type + ": " + e.getMessage());
        }
    }
}
