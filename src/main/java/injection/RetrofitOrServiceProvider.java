/*
 * Switches on id: 0 returns the retrofit object from module, and any other id returns the
 * coroutine dispatcher. Neither result is cached, so every get calls through to module. Both paths
 * fail with Dagger's error when module yields null.
 */
package injection;

import kotlinx.coroutines.CoroutineDispatcher;

import di.AppConfigHolder;
import di.FelisComponentImpl;

import retrofit2.Q_2;

import dagger.internal.Preconditions;

public final class RetrofitOrServiceProvider implements dagger.internal.Provider {
    public final int id;
    public final AppConfigHolder module;

    public RetrofitOrServiceProvider(AppConfigHolder appConfigHolder, int id) {
        this.id = id;
        this.module = appConfigHolder;
    }

    private final Object provideRetrofit() {
        Q_2 retrofit = this.module.getRetrofit();
        Preconditions.checkNotNullFromComponent(retrofit);
        return retrofit;
    }

    private final Object provideDispatcher() {
        // Works only when module is a FelisComponentImpl; any other AppConfigHolder throws
        // ClassCastException here.
        CoroutineDispatcher value = (CoroutineDispatcher) ((FelisComponentImpl) this.module).dispatcherProvider.get();
        Preconditions.checkNotNullFromComponent(value);
        return value;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                return provideRetrofit();
            default:
                return provideDispatcher();
        }
    }
}
