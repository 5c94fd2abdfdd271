/*
 * Hands out a view of Dispatchers.IO that runs at most two tasks at once. Each get creates a new
 * limited view, so callers do not share one two-task limit.
 */
package app.migration;

public final class LimitedDispatcherProvider2 implements dagger.internal.Factory {
    @Override
    public final Object get() {
        // Reads the default dispatcher so the dispatchers holder is initialised first.
        Object obj = kotlinx.coroutines.Dispatchers.getDefault();
        kotlinx.coroutines.CoroutineDispatcher coroutineDispatcherLimitedParallelism = kotlinx.coroutines.Dispatchers.getIO().limitedParallelism(2, null);
        // A null here makes Dagger throw instead of injecting null.
        dagger.internal.Preconditions.checkNotNullFromProvides(coroutineDispatcherLimitedParallelism);
        return coroutineDispatcherLimitedParallelism;
    }
}
