/*
 * Connects Moshi to Retrofit. For each request or response type, it asks the shared Moshi instance
 * for an adapter matching the type and any JSON qualifier annotations. It then wraps that adapter
 * in JsonRequestBodyConverter or JsonResponseBodyConverter.
 */
package app.network.json;

import com.squareup.moshi.JsonQualifier;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class QualifiedJsonAdapterFactory extends Converter.Factory {
    public final Moshi moshi;

    public QualifiedJsonAdapterFactory(Moshi moshi) {
        this.moshi = moshi;
    }

    @Override
    public Converter requestBodyConverter(Type type, Annotation[] annotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Qualifiers come only from the parameter annotations; methodAnnotations are not
        // consulted.
        Set<Annotation> qualifiers = qualifiersOf(annotations);
        JsonAdapter adapter = moshi.adapter(type, qualifiers, null);
        return new JsonRequestBodyConverter(adapter);
    }

    @Override
    public Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Set<Annotation> qualifiers = qualifiersOf(annotations);
        JsonAdapter adapter = moshi.adapter(type, qualifiers, null);
        return new JsonResponseBodyConverter(adapter);
    }

    public static Set<Annotation> qualifiersOf(Annotation[] annotations) {
        Set<Annotation> result = null;
        for (Annotation annotation : annotations) {
            if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                if (result == null) {
                    result = new LinkedHashSet<>();
                }

                result.add(annotation);
            }
        }

        return result != null
                ? Collections.unmodifiableSet(result)
                : Collections.emptySet();
    }
}
