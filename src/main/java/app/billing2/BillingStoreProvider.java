/*
 * Assembles a PurchaseProcessor from nine dependencies each time get is called. Eight come from
 * calling get on their providers, which are held as a mix of ModuleProvider, the javax Provider
 * and dagger's internal Provider. The coroutine scope instead comes from the dispatcher module's
 * component. Nothing is cached here, so every get yields a new processor built from whatever the
 * providers return at that moment.
 */
package app.billing2;

import android.content.Context;

import app.billing.history.ProductRepository;
import app.billing.history.PurchaseHistoryStore;
import app.billing.history.PurchaseRepository2;
import app.inject.ModuleProvider;
import app.json.JsonParser2;
import app.remoteconfig.AppConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingStoreProvider implements Factory {

    /**
     * Context, config, JSON parser and scope come through ModuleProvider; the repository, history,
     * connection and notifier sources use the two Provider interfaces.
     */
    public final ModuleProvider contextProvider;
    public final ModuleProvider appConfigProvider;
    public final Provider productRepositoryProvider;
    public final Provider purchaseRepositoryProvider;
    public final Provider purchaseHistoryStoreProvider;
    public final dagger.internal.Provider purchaseNotifierProvider;
    public final ModuleProvider jsonParserProvider;
    public final Provider appServiceProvider;
    public final ModuleProvider dispatcherProvider;

    public BillingStoreProvider(
            ModuleProvider contextProvider,
            ModuleProvider appConfigProvider,
            Provider productRepositoryProvider,
            Provider purchaseRepositoryProvider,
            Provider purchaseHistoryStoreProvider,
            dagger.internal.Provider purchaseNotifierProvider,
            ModuleProvider jsonParserProvider,
            Provider appServiceProvider,
            ModuleProvider dispatcherProvider
    ) {
        this.contextProvider = contextProvider;
        this.appConfigProvider = appConfigProvider;
        this.productRepositoryProvider = productRepositoryProvider;
        this.purchaseRepositoryProvider = purchaseRepositoryProvider;
        this.purchaseHistoryStoreProvider = purchaseHistoryStoreProvider;
        this.purchaseNotifierProvider = purchaseNotifierProvider;
        this.jsonParserProvider = jsonParserProvider;
        this.appServiceProvider = appServiceProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public Object get() {
        // Each value is cast to the type the processor constructor takes; a provider returning
        // another type fails here with ClassCastException before anything is built.
        Context context = (Context) contextProvider.get();
        AppConfig appConfig = (AppConfig) appConfigProvider.get();
        ProductRepository productRepository = (ProductRepository) productRepositoryProvider.get();
        PurchaseRepository2 purchaseRepository = (PurchaseRepository2) purchaseRepositoryProvider.get();
        // From here the fields are read through this, because a local declared further down takes
        // the name appServiceProvider and would hide the field of that name.
        PurchaseHistoryStore purchaseHistoryStore = (PurchaseHistoryStore) this.purchaseHistoryStoreProvider.get();
        PurchaseNotifier purchaseNotifier = (PurchaseNotifier) this.purchaseNotifierProvider.get();
        JsonParser2 jsonParser = (JsonParser2) this.jsonParserProvider.get();
        // The handler comes from appServiceProvider and is cast to BillingConnection.
        BillingConnection appServiceProvider = (BillingConnection) this.appServiceProvider.get();
        // The scope is taken from the component directly rather than through get.
        kotlinx.coroutines.CoroutineScope coroutineDispatcher = dispatcherProvider.component.configuration();
        // Argument order must match the PurchaseProcessor constructor; the local named
        // coroutineDispatcher holds a CoroutineScope, and it goes last.
        return new PurchaseProcessor(
                context,
                appConfig,
                productRepository,
                purchaseRepository,
                purchaseHistoryStore,
                purchaseNotifier,
                jsonParser,
                appServiceProvider,
                coroutineDispatcher
        );
    }

}
