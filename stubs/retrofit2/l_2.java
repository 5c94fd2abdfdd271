package retrofit2;

import java.util.concurrent.Executor;

/**
 * Shrinker name for Retrofit's ExecutorCallbackCall: c is the executor callbacks run on.
 */
public class l_2 {
    public final Executor c;

    public l_2(Executor callbackExecutor) {
        this.c = callbackExecutor;
    }
}
