package app.network.json;

import ed.o;
import ed.u_2;

import java.io.IOException;

import me.L_2;
import me.Y_2;

import retrofit2.Converter;

public final class JsonRequestBodyConverter implements Converter {
    public static final L_2 mediaType;

    static {
        mediaType = L_2.a_2.a("application/json; charset=UTF-8");
    }

    public final o adapter;

    public JsonRequestBodyConverter(o adapter) {
        this.adapter = adapter;
    }

    /**
     * Writes the value as JSON into an in-memory buffer, then wraps the written content in a body
     * typed as UTF-8 JSON.
     */
    @Override
    public Object convert(Object value) throws IOException {
        Ae.k_2 buffer = new Ae.k_2();
        u_2 writer = new u_2(buffer);
        adapter.toJson(writer, value);
        Ae.o content = buffer.q(buffer.d);
        return new Y_2(mediaType, content, 1);
    }
}
