package jsonadapters;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

/**
 * A Moshi adapter factory by kind; the ad services' Moshi (ServiceFactory kind 7) adds kind 0 before
 * its other adapters.
 */
public final class JsonAdapterFactory implements JsonAdapter.Factory {
    public final int kind;

    public JsonAdapterFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        // No file shows which types kind 0 adapts, so it hands every type on to the next factory.
        return null;
    }
}
