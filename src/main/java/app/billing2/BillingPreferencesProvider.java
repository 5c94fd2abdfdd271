/*
 * Builds a BillingPreferences from a dispatcher fetched on each get and a Lazy made by
 * DoubleCheck.lazy over the preference store provider, so that provider is not called while
 * building.
 */
package app.billing2;

import app.inject.ModuleProvider;

import dagger.Lazy;
import app.di.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BillingPreferencesProvider implements Factory {

    public final Provider preferenceStoreProvider;
    public final ModuleProvider dispatcherProvider;

    public BillingPreferencesProvider(Provider preferenceStoreProvider, ModuleProvider dispatcherProvider) {
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.dispatcherProvider = dispatcherProvider;
    }
    @Override
    public Object get() {

        Lazy prefs = DoubleCheck.lazy(preferenceStoreProvider);
        // The cast fails with ClassCastException if the module yields something other than a
        // dispatcher.
        CoroutineDispatcher d = (CoroutineDispatcher) dispatcherProvider.get();

        return new BillingPreferences(d, prefs);
    }
}
