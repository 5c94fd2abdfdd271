/*
 * Builds a new PreferenceCache on each get call from the CoroutineDispatcher that serviceProvider
 * supplies and from lazyHolder wrapped by DoubleCheck.lazy. A provider value that is not a
 * CoroutineDispatcher makes the cast throw ClassCastException.
 */
package app.fetch;

import app.di.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CacheHolderFactory implements Factory {

    public final Provider lazyHolder;
    public final javax.inject.Provider serviceProvider;

    public CacheHolderFactory(Provider provider, javax.inject.Provider provider2) {
        this.lazyHolder = provider;
        this.serviceProvider = provider2;
    }

    @Override
    public Object get() {
        return new PreferenceCache(
                (CoroutineDispatcher) serviceProvider.get(),
                DoubleCheck.lazy(lazyHolder));
    }
}
