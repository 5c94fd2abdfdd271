/*
 * Dagger factory that builds a PurchaseRepositoryImpl on each get call from a purchase handler, a
 * lazy preference source, a preferences store, an analytics logger and a coroutine scope. All but
 * the preference source are resolved at once. That one is wrapped in DoubleCheck.lazy, so its
 * provider is called only when the repository first asks, and at most once per built repository.
 */
package app.billing.history;

import app.analytics.AnalyticsLogger;
import app.billing2.PreferencesStore;
import app.billing2.PurchaseHandler;
import app.inject.ModuleProvider;


public final class PurchaseManagerFactory implements dagger.internal.Factory {
    public final javax.inject.Provider handlerProvider;
    public final javax.inject.Provider preferenceStoreSource;
    public final dagger.internal.Provider preferencesStoreProvider;
    public final ModuleProvider analyticsProvider;
    public final ModuleProvider dispatcherModule;

    @Override
    public Object get() {
        final PurchaseHandler purchaseHandler = (PurchaseHandler) this.handlerProvider.get();
        final dagger.Lazy saferDoubleCheck = dagger.internal.DoubleCheck.lazy(this.preferenceStoreSource);
        final PreferencesStore preferencesStore = (PreferencesStore) this.preferencesStoreProvider.get();
        final AnalyticsLogger analyticsLogger = (AnalyticsLogger) this.analyticsProvider.get();
        // The scope comes straight from the component, not from a get call.
        final kotlinx.coroutines.CoroutineScope scope = this.dispatcherModule.component.configuration();
        return new PurchaseRepositoryImpl(purchaseHandler, saferDoubleCheck, preferencesStore, analyticsLogger, scope);
    }

    public PurchaseManagerFactory(final javax.inject.Provider handlerProvider, final javax.inject.Provider preferenceStoreSource, final dagger.internal.Provider preferencesStoreProvider, final ModuleProvider analyticsProvider, final ModuleProvider dispatcherModule) {
        super();
        this.handlerProvider = handlerProvider;
        this.preferenceStoreSource = preferenceStoreSource;
        this.preferencesStoreProvider = preferencesStoreProvider;
        this.analyticsProvider = analyticsProvider;
        this.dispatcherModule = dispatcherModule;
    }
}
