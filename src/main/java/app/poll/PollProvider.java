package app.poll;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineScope;

/**
 * Unscoped factory of the promo's LifecyclePoller; the scope it polls on comes from the given
 * provider.
 */
public final class PollProvider implements Factory {
    public final javax.inject.Provider scopeProvider;

    public PollProvider(javax.inject.Provider scopeProvider) {
        this.scopeProvider = scopeProvider;
    }

    @Override
    public Object get() {
        return new LifecyclePoller((CoroutineScope) scopeProvider.get());
    }
}
