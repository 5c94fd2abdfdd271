package app.migration;

/**
 * Each get() builds a new dispatcher view, capped at two tasks running at once, rather than
 * reusing one.
 */
public final class LimitedDispatcherProvider2 implements sd.c {
    @Override
    public final Object get() {
        // Reads the default dispatcher so the dispatchers holder is initialised first.
        Object obj = ae.a0_2.a;
        ae.E_2 coroutineDispatcherLimitedParallelism = he.d_2.d.limitedParallelism(2);
        x2.f_2.j0(coroutineDispatcherLimitedParallelism);
        return coroutineDispatcherLimitedParallelism;
    }
}
