package retrofit2;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Shrinker name for Retrofit's BuiltInFactories: hands on to the library's own (a the default
 * call adapter factories, c the default converter factories).
 */
public final class a_2 {
    public List a(Executor callbackExecutor) {
        return Platform.builtInFactories.createDefaultCallAdapterFactories(callbackExecutor);
    }

    public List c() {
        return Platform.builtInFactories.createDefaultConverterFactories();
    }
}
