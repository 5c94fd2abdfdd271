/*
 * Parses and writes JSON with a Moshi instance held in a Lazy, so Moshi is not fetched until a
 * method runs. The Class methods handle plain types. The ParameterizedType methods handle generic
 * shapes such as a List of some element type, asking Moshi for an adapter with no qualifier
 * annotations. Reads turn Moshi's parse failures into JsonParseException, while writes let
 * exceptions pass unchanged.
 */
package app.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonEncodingException;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import dagger.Lazy;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;

import kotlin.jvm.internal.Intrinsics;

public final class MoshiJsonConverter implements JsonParser2 {
    public final Lazy moshi;

    public MoshiJsonConverter(Lazy moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.moshi = moshi;
    }

    /**
     * For example, with clz String.class the input "\"x\"" returns x, while "{" ends as a
     * JsonParseException wrapping Moshi's error.
     */
    public Object fromJson(Class clz, String json) {
        Intrinsics.checkNotNullParameter(clz, "clazz");
        Intrinsics.checkNotNullParameter(json, "json");

        // All three parse failures surface as JsonParseException. JsonEncodingException must
        // be caught before IOException, its superclass, or its catch is unreachable. A JSON null
        // yields null.
        try {
            return ((Moshi) this.moshi.get()).adapter(clz).fromJson(json);
        } catch (JsonDataException e) {
            throw new JsonParseException(e);
        } catch (JsonEncodingException e) {
            throw new JsonParseException(e);
        } catch (IOException e) {
            throw new JsonParseException(e);
        }
    }

    public Object fromJsonType(ParameterizedType type, String json) {
        Intrinsics.checkNotNullParameter(type, "type");

        // Same failure mapping as fromJson; json itself is not null-checked here.
        try {
            Moshi moshi2 = (Moshi) this.moshi.get();
            // getClass is called only for its side effect: a null Moshi throws
            // NullPointerException here, before any adapter is requested.
            moshi2.getClass();
            JsonAdapter adapter = moshi2.adapter(type, Util.NO_ANNOTATIONS, null);
            Object output = adapter.fromJson(json);
            return output;
        } catch (JsonDataException e) {
            throw new JsonParseException(e);
        } catch (JsonEncodingException e) {
            throw new JsonParseException(e);
        } catch (IOException e) {
            throw new JsonParseException(e);
        }
    }

    public String toJson(Class clz, Object input) {
        JsonAdapter adapter = ((Moshi) this.moshi.get()).adapter(clz);
        String s = adapter.toJson(input);
        return s;
    }

    public String toJsonType(ParameterizedType type, Object input) {
        Intrinsics.checkNotNullParameter(type, "type");

        Moshi moshi2 = (Moshi) this.moshi.get();
        moshi2.getClass();

        JsonAdapter adapter = moshi2.adapter(type, Util.NO_ANNOTATIONS, null);
        String s = adapter.toJson(input);
        return s;
    }
}
