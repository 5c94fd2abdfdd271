package retrofit2;

import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.HttpUrl;

/**
 * Shrinker name for Retrofit's Retrofit, built from the parts Retrofit.Builder.build() would
 * pass; hands on to a real Retrofit (b is create).
 */
public final class Q_2 {
    public final Retrofit a;

    public Q_2(Call.Factory callFactory, HttpUrl baseUrl, List converterFactories, List callAdapterFactories, Executor callbackExecutor) {
        int defaultConverters = Platform.builtInFactories.createDefaultConverterFactories().size();
        int defaultCallAdapters = Platform.builtInFactories.createDefaultCallAdapterFactories(callbackExecutor).size();
        this.a = new Retrofit(callFactory, baseUrl, converterFactories, defaultConverters, callAdapterFactories, defaultCallAdapters, callbackExecutor, false);
    }

    public <T> T b(Class<T> service) {
        return a.create(service);
    }
}
