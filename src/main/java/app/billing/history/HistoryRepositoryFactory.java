package app.billing.history;

import app.billing2.PurchaseHandler;
import app.inject.ModuleProvider;
import app.json.JsonParser2;

/**
 * Builds a new PurchaseHistoryStore on every get call.
 */
public final class HistoryRepositoryFactory implements sd.c {
    public final ModuleProvider jsonParserProvider;
    public final ud.a_2 serviceConnectionProvider;
    public final sd.e_2 cloudPreferencesProvider;
    public final ModuleProvider dispatcherProvider;

    @Override
    public Object get() {
        final JsonParser2 jsonParser2 = (JsonParser2) this.jsonParserProvider.get();
        final PurchaseHandler purchaseHandler = (PurchaseHandler) this.serviceConnectionProvider.get();
        // Passed on as a provider. The store calls get on it whenever history is read or written.
        final rd.a_2 saferDoubleCheck = sd.b_2.b(this.cloudPreferencesProvider);
        final ae.E_2 coroutineDispatcher = (ae.E_2) this.dispatcherProvider.get();
        return new PurchaseHistoryStore(jsonParser2, purchaseHandler, saferDoubleCheck, coroutineDispatcher);
    }

    /**
     * The parameter order differs from the order used in get, so match the arguments by name.
     */
    public HistoryRepositoryFactory(final ModuleProvider jsonParserProvider, final ModuleProvider dispatcherProvider, final sd.e_2 cloudPreferencesProvider, final ud.a_2 serviceConnectionProvider) {
        this.jsonParserProvider = jsonParserProvider;
        this.serviceConnectionProvider = serviceConnectionProvider;
        this.cloudPreferencesProvider = cloudPreferencesProvider;
        this.dispatcherProvider = dispatcherProvider;
    }
}
