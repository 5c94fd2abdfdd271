/*
 * Moshi adapter that reads a JSON value into a StringList and refuses to write.
 */
package app.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class StringListAdapter extends JsonAdapter {

    @Override   // JsonAdapter
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        JsonReader.Token token = reader.peek();

        // A JSON null is consumed and gives null rather than an empty list.
        if (token == JsonReader.Token.NULL) {
            reader.nextNull();
            return null;
        }

        // Examples: ["a","b"] gives [a, b] and "a" gives [a]; an object or a nested array inside
        // the array makes nextString throw JsonDataException.
        StringList list = new StringList();

        // A single string is accepted as a one-element list
        if (token == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();

            while (reader.hasNext()) {
                list.add(reader.nextString());
            }

            reader.endArray();
        } else {
            list.add(reader.nextString());
        }

        return list;
    }

    @Override   // JsonAdapter
    public void toJson(JsonWriter writer, Object v2) {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Any attempt to serialize throws, even for a null value.
        throw new IllegalStateException("serializing is not supported");
    }
}
