/*
 * Builds a StatsService on each get. It takes the object from the id-0 RetrofitOrServiceProvider,
 * passes StatsService.class to its b method, casts the result and rejects a null result with
 * Dagger's not-null error.
 */
package injection;

import retrofit2.Q_2;

import stats.StatsService;

import tokens.TokenPool;

import dagger.internal.Preconditions;

public final class StatsServiceProvider implements dagger.internal.Factory {
    public final RetrofitOrServiceProvider factory;

    public StatsServiceProvider(TokenPool tokenPool, RetrofitOrServiceProvider factory) {
        this.factory = factory;
    }

    @Override
    public Object get() {
        Q_2 retrofit = (Q_2) this.factory.get();
        StatsService statsService = (StatsService) retrofit.b(StatsService.class);
        Preconditions.checkNotNullFromProvides(statsService);
        return statsService;
    }
}
