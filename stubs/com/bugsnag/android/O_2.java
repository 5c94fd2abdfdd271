/*
 * Stand-in for Bugsnag (shrinker name O_2): the device id Bugsnag keeps (a); a() reads one stored
 * as a JSON object {"id": ...}, where other names are skipped.
 */
package com.bugsnag.android;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

public final class O_2 {
    public final String a;

    public O_2(String id) {
        this.a = id;
    }

    public static O_2 a(JsonReader reader) {
        String id = null;
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String key = reader.nextName();
                if (key.equals("id") && reader.peek() != JsonToken.NULL) {
                    id = reader.nextString();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        } catch (IOException e) {
            throw new IllegalStateException("unreadable device id", e);
        }
        return new O_2(id);
    }
}
