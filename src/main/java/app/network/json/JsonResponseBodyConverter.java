package app.network.json;

import Ae.m;
import Ae.n;
import Ae.o;

import ed.p_2;
import ed.r;
import ed.t_2;

import java.io.IOException;

import me.g0_2;

import retrofit2.Converter;

public final class JsonResponseBodyConverter implements Converter {
    public static final o bomBytes;

    static {
        bomBytes = n.b("EFBBBF");
    }

    public final ed.o adapter;

    public JsonResponseBodyConverter(ed.o adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object value) throws IOException {
        g0_2 responseBody = (g0_2) value;
        m source = responseBody.source();

        try {
            // Skip a UTF-8 byte order mark if present.
            if (source.g(0L, bomBytes)) {
                source.skip(bomBytes.c_3.length);
            }

            t_2 reader = new t_2(source);
            Object result = adapter.fromJson(reader);

            // Content after the first JSON value is rejected, so a response holding extra data
            // fails instead of being silently truncated.
            if (reader.H() != r.END_DOCUMENT) {
                throw new p_2("JSON document was not fully consumed.");
            }

            return result;

        } finally {
            // The body is closed even when reading or parsing throws.
            responseBody.close();
        }
    }
}
