package app.billing2.di

import android.content.Context
import androidx.room.Room
import app.billing.history.HistoryRepositoryFactory
import app.billing.history.ProductRepository
import app.billing.history.PurchaseHistoryStore
import app.billing.history.PurchaseRepositoryImpl
import app.billing2.BillingConnection
import app.billing2.PaidUserStore
import app.billing2.PreferencesStore
import app.billing2.ProductLoader
import app.billing2.PurchaseNotifier
import app.billing.history.PurchaseRepositoryFactory
import app.billing2.BillingPreferencesProvider
import app.billing2.BillingStoreProvider
import app.billing2.PurchaseManagerFactory
import app.billing2.PurchaseManagerProvider
import app.billing2.PurchaseProcessor
import app.billing2.PurchaseServiceFactory
import app.billing2.StoreSessionFactory
import app.billing2.ConnectionManager
import app.billing2.EnvironmentConnection
import app.billing2.ProductsSyncController
import app.ads.AdapterHolder
import app.adprovider.ServiceFactory
import app.connectivity.NetworkMonitor
import app.lifecycle.AppLifecycleHolder
import di.FelisComponentImpl
import login.LoginPlugin
import app.inject.ModuleProvider
import billing2.PurchaseRepository
import app.json.JsonParser2
import com.ixtenix.felis.billing.core.database.BillingDatabase
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import di.AppConfigHolder
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The billing graph over the Felis component: each binding is built once, on first use, by the
 * billing factories, from the core bindings that ModuleProvider hands out by index.
 */
class BillingComponentImpl(override val coreComponent: AppConfigHolder) : BillingComponent {

    private fun core(index: Int) = ModuleProvider(coreComponent, index)

    /** One instance per component, built by [factory] on the first get. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> single(factory: Provider<*>): Provider<T> = DoubleCheck.provider(factory as Provider<T>)

    /** The purchases database, opened on first use. */
    internal val databaseProvider: Provider<BillingDatabase> = single(Provider<BillingDatabase> {
        Room.databaseBuilder(core(2).get() as Context, BillingDatabase::class.java, DATABASE_NAME).build()
    })

    /** The purchases table's DAO, which the purchase repository reaches on first use. */
    internal val purchaseDaoProvider: Provider<PurchaseRepository> = single(Provider<PurchaseRepository> {
        databaseProvider.get().purchaseDao()
    })

    /** The store's login plugin (ServiceFactory kind 3), made once; the activity's start signs in with it. */
    val loginPluginProvider: Provider<LoginPlugin> = single(Provider<LoginPlugin> { ServiceFactory(3).invoke() as LoginPlugin })

    /** The store connection: the connection it checks before the sign-in is the login plugin's. */
    val serviceConnectionProvider: Provider<BillingConnection> = single(Provider<BillingConnection> {
        (StoreSessionFactory(core(0), core(7)).get() as ConnectionManager).apply {
            connectionProvider = AdapterHolder(EnvironmentConnection().apply { environmentConnection = loginPluginProvider.get() }, 0)
        }
    })

    val preferencesStoreProvider: Provider<PreferencesStore> =
        single(BillingPreferencesProvider(core(20), core(18)))

    val purchaseRepositoryProvider: Provider<PurchaseRepositoryImpl> = single(
        app.billing.history.PurchaseManagerFactory(serviceConnectionProvider, purchaseDaoProvider, preferencesStoreProvider, core(7), core(0))
    )

    val productRepositoryProvider: Provider<ProductRepository> =
        single(PurchaseRepositoryFactory(core(3), core(12), purchaseRepositoryProvider, serviceConnectionProvider))

    internal val historyRepositoryProvider: Provider<PurchaseHistoryStore> =
        single(HistoryRepositoryFactory(core(14), core(18), core(20), serviceConnectionProvider))

    val purchaseNotifierProvider: Provider<PurchaseNotifier> = single(PurchaseManagerProvider(core(0)))

    val purchaseProcessorProvider: Provider<PurchaseProcessor> = single(
        BillingStoreProvider(
            core(2), core(9), productRepositoryProvider, purchaseRepositoryProvider, historyRepositoryProvider,
            purchaseNotifierProvider, core(14), serviceConnectionProvider, core(0)
        )
    )

    val purchaseUpdaterProvider: Provider<Any> = single(
        PurchaseServiceFactory(core(2), core(9), core(14), historyRepositoryProvider, preferencesStoreProvider, core(18))
    )

    val paidUserProvider: Provider<PaidUserStore> = single(
        PurchaseManagerFactory(
            purchaseNotifierProvider, core(9), purchaseRepositoryProvider, PurchaseServiceFactory(
                core(2), core(9), core(14), historyRepositoryProvider, preferencesStoreProvider, core(18)
            ), core(20), core(23), core(0), core(12)
        )
    )

    override val dispatcher: CoroutineDispatcher
        get() = coreComponent.dispatcher

    override val jsonParser: JsonParser2
        get() = coreComponent.jsonParser()

    override val purchaseProcessor: PurchaseProcessor
        get() = purchaseProcessorProvider.get()

    /**
     * Loads the product lists that BillingCore.loadProducts asks for, each through its own sync
     * controller (one completes once) over the purchase and product repositories.
     */
    internal fun productLoader(): ProductLoader = ProductLoader(
        ProductsSyncController(
            coreComponent.configuration(),
            purchaseRepositoryProvider.get(),
            productRepositoryProvider.get() as app.billing.history.PurchaseRepository,
            (coreComponent as FelisComponentImpl).connectivityObserverProvider.get() as NetworkMonitor,
            coreComponent.applicationState as AppLifecycleHolder,
            coreComponent.analyticsLogger,
        )
    )

    override val dependencyProvider: Provider<JsonParser2> = Provider { coreComponent.jsonParser() }

    companion object {
        const val DATABASE_NAME = "felis_billing.db"
    }
}
