package app.json;

import java.lang.reflect.ParameterizedType;

/**
 * Turns JSON text into objects and back. Parse failures surface as {@link JsonParseException};
 * a JSON null parses to null.
 */
public interface JsonParser2 {
    Object fromJson(Class clz, String json);

    Object fromJsonType(ParameterizedType type, String json);

    String toJson(Class clz, Object input);

    String toJsonType(ParameterizedType type, Object input);

    default String toJson(ParameterizedType type, Object input) {
        return toJsonType(type, input);
    }
}
