/*
 * Dagger factory that builds a new PurchaseRepository on each get call. It resolves the
 * connection, a PurchaseRepository2, the analytics logger and a coroutine dispatcher eagerly, in
 * that order. Nothing is cached here, so each get call gives a separate repository with its own
 * empty lists.
 */
package app.billing.history;

import app.analytics.AnalyticsLogger;
import app.billing2.PurchaseHandler;
import app.inject.ModuleProvider;

public final class PurchaseRepositoryFactory implements dagger.internal.Factory {
    public final javax.inject.Provider serviceConnectionProvider;
    public final dagger.internal.Provider purchaseRepositoryProvider;
    public final ModuleProvider analyticsProvider;
    public final ModuleProvider dispatcherProvider;

    @Override
    public Object get() {
        final PurchaseHandler purchaseHandler = (PurchaseHandler) this.serviceConnectionProvider.get();
        final PurchaseRepository2 purchaseRepository2 = (PurchaseRepository2) this.purchaseRepositoryProvider.get();
        final AnalyticsLogger analyticsLogger = (AnalyticsLogger) this.analyticsProvider.get();
        final kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher = (kotlinx.coroutines.CoroutineDispatcher) this.dispatcherProvider.get();
        return new PurchaseRepository(purchaseHandler, purchaseRepository2, analyticsLogger, coroutineDispatcher);
    }

    /**
     * Parameters come in the order analytics, dispatcher, repository, connection, unlike the
     * fields; match that order at call sites.
     */
    public PurchaseRepositoryFactory(final ModuleProvider analyticsProvider, final ModuleProvider dispatcherProvider, final dagger.internal.Provider purchaseRepositoryProvider, final javax.inject.Provider serviceConnectionProvider) {
        this.serviceConnectionProvider = serviceConnectionProvider;
        this.purchaseRepositoryProvider = purchaseRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.dispatcherProvider = dispatcherProvider;
    }
}
