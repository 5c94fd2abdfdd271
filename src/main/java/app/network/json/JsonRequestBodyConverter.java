/*
 * Serializes a request value to JSON with a Moshi adapter, writing into an in-memory okio Buffer
 * and wrapping the bytes as an OkHttp RequestBody of type application/json; charset=UTF-8.
 */
package app.network.json;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;

import okhttp3.MediaType;

import retrofit2.Converter;

public final class JsonRequestBodyConverter implements Converter {
    public static final MediaType mediaType;

    static {
        mediaType = MediaType.get("application/json; charset=UTF-8");
    }

    public final JsonAdapter adapter;

    public JsonRequestBodyConverter(JsonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object value) throws IOException {
        okio.Buffer buffer = new okio.Buffer();
        com.squareup.moshi.JsonWriter writer = com.squareup.moshi.JsonWriter.of(buffer);
        adapter.toJson(writer, value);
        // The whole buffer is read out at once, so the body is built from the complete serialized
        // bytes.
        okio.ByteString content = buffer.readByteString(buffer.size());
        return okhttp3.RequestBody.create(content, mediaType);
    }
}
