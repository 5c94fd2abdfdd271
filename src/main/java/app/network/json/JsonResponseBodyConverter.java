/*
 * Parses an OkHttp ResponseBody into a value with a Moshi adapter. It strips a leading byte order
 * mark first and rejects bodies with data left after the first JSON value.
 */
package app.network.json;

import okio.BufferedSource;
import okio.ByteString;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class JsonResponseBodyConverter implements Converter {
    public static final ByteString bomBytes;

    static {
        bomBytes = ByteString.Companion.decodeHex("EFBBBF");
    }

    public final com.squareup.moshi.JsonAdapter adapter;

    public JsonResponseBodyConverter(com.squareup.moshi.JsonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object value) throws IOException {
        ResponseBody responseBody = (ResponseBody) value;
        BufferedSource source = responseBody.source();

        try {
            // Skip a UTF-8 byte order mark if present.
            if (source.rangeEquals(0L, bomBytes)) {
                source.skip(bomBytes.size());
            }

            JsonReader reader = JsonReader.of(source);
            Object result = adapter.fromJson(reader);

            // Trailing content, such as two objects back to back, throws JsonDataException instead
            // of quietly returning the first one.
            if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                throw new JsonDataException("JSON document was not fully consumed.");
            }

            return result;

        } finally {
            // The body is closed after success and after any exception.
            responseBody.close();
        }
    }
}
