/*
 * Dagger factory that builds a new PurchaseHistoryStore on each get call from four providers. The
 * parser, purchase handler and dispatcher are fetched right away. Cloud preferences are wrapped in
 * DoubleCheck.lazy, so that provider is only called when the store first reads them, and then just
 * once.
 */
package app.billing.history;

import app.billing2.PurchaseHandler;
import app.inject.ModuleProvider;
import app.json.JsonParser2;

public final class HistoryRepositoryFactory implements dagger.internal.Factory {
    public final ModuleProvider jsonParserProvider;
    public final javax.inject.Provider serviceConnectionProvider;
    public final dagger.internal.Provider cloudPreferencesProvider;
    public final ModuleProvider dispatcherProvider;

    @Override
    public Object get() {
        final JsonParser2 jsonParser2 = (JsonParser2) this.jsonParserProvider.get();
        final PurchaseHandler purchaseHandler = (PurchaseHandler) this.serviceConnectionProvider.get();
        final dagger.Lazy saferDoubleCheck = dagger.internal.DoubleCheck.lazy(this.cloudPreferencesProvider);
        final kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher = (kotlinx.coroutines.CoroutineDispatcher) this.dispatcherProvider.get();
        return new PurchaseHistoryStore(jsonParser2, purchaseHandler, saferDoubleCheck, coroutineDispatcher);
    }

    /**
     * The constructor takes the parser, dispatcher, preferences and then connection provider, an
     * order unlike the fields; keep call sites in this order.
     */
    public HistoryRepositoryFactory(final ModuleProvider jsonParserProvider, final ModuleProvider dispatcherProvider, final dagger.internal.Provider cloudPreferencesProvider, final javax.inject.Provider serviceConnectionProvider) {
        this.jsonParserProvider = jsonParserProvider;
        this.serviceConnectionProvider = serviceConnectionProvider;
        this.cloudPreferencesProvider = cloudPreferencesProvider;
        this.dispatcherProvider = dispatcherProvider;
    }
}
