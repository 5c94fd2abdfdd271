package json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * The game screens' JSON reader and writer (puzzle progress, roulette rewards), handing on to
 * Gson. The constructor's argument is the shrinker's kind selector; the callers pass 0.
 */
public final class JsonParser2 {
    private final Gson gson;

    public JsonParser2(int kind) {
        this.gson = new Gson();
    }

    /** Reads json as the given type; null text gives null. */
    public Object fromJson(String json, TypeToken type) {
        return gson.fromJson(json, type);
    }

    /** Writes input as the given type. */
    public String toJson(Type type, Object input) {
        return gson.toJson(input, type);
    }

    /** Reads json as an instance of clz; null text gives null. */
    public Object parse(Class clz, String json) {
        return gson.fromJson(json, clz);
    }
}
