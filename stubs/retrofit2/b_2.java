package retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Shrinker name for Retrofit's BuiltInConverters (kind 0): hands on to the library's own.
 */
public final class b_2 extends Converter.Factory {
    private final BuiltInConverters delegate = new BuiltInConverters();

    /**
     * The kind is ignored here: every instance hands on to one BuiltInConverters, whatever number
     * it is built with.
     */
    public b_2(int kind) {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return delegate.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
