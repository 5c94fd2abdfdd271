/*
 * Stand-in for Bugsnag (shrinker name L1_2): the user Bugsnag reports (id, email, name); a_2.a
 * reads one stored as a JSON object, where unknown names are skipped.
 */
package com.bugsnag.android;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

public final class L1_2 {
    public final String id;
    public final String email;
    public final String name;

    public L1_2(String id, String email, String name) {
        this.id = id;
        this.email = email;
        this.name = name;
    }

    public static final class a_2 {
        private a_2() {
        }

        public static L1_2 a(JsonReader reader) {
            String id = null;
            String email = null;
            String name = null;
            try {
                reader.beginObject();
                while (reader.hasNext()) {
                    String key = reader.nextName();
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                    } else if (key.equals("id")) {
                        id = reader.nextString();
                    } else if (key.equals("email")) {
                        email = reader.nextString();
                    } else if (key.equals("name")) {
                        name = reader.nextString();
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();
            } catch (IOException e) {
                throw new IllegalStateException("unreadable user", e);
            }
            return new L1_2(id, email, name);
        }
    }
}
