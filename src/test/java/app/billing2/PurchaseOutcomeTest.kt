/*
 * Assembles a BillingViewModel by hand with an unconfined scope and BillingPreferences over a test
 * SharedPreferences file. It adds an in-memory Room BillingDatabase behind PurchaseRepositoryImpl
 * and a connection that runs its block at once. An analytics logger records events into a list.
 * The tests call the result handler, the consume continuation and purchaseSync directly, then
 * check stored purchases and logged events. A BillingComponent is installed before the database is
 * built and removed, with the database, after each test.
 */
package app.billing2

import android.content.Context
import androidx.room.Room
import app.analytics.AnalyticsLogger
import app.analytics2.AnalyticsEvent
import app.billing.history.ProductRepository
import app.billing2.di.BillingComponent
import app.billing2.di.BillingComponentImpl
import di.FelisComponentImpl
import webview.PreloadWebViewHolder
import app.billing.history.PurchaseRepositoryImpl
import app.billing.history.PurchaseRepository
import app.billing.history.purchaseSync
import com.ixtenix.felis.billing.core.BillingResultListener
import com.ixtenix.felis.billing.core.domain.InAppProductDetails
import java.io.IOException
import org.junit.Assert.assertThrows
import billing.PurchaseState
import billing.flow.BillingViewModel
import billing2.ProcessorState
import com.ixtenix.felis.billing.api.InAppProduct.InAppProductType
import com.ixtenix.felis.billing.core.database.BillingDatabase
import com.ixtenix.felis.billing.core.domain.InAppPurchase
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import products.ProductImpl

/** A finished purchase is stored and logged, consuming marks it delivered, a restore syncs with the store, products load with their purchases. */
@RunWith(RobolectricTestRunner::class)
class PurchaseOutcomeTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the component is
     * installed before the database below is built.
     */
    init {
        // The database's converters take their JSON parser from the app's billing component.
        BillingComponent.instance = BillingComponentImpl(FelisComponentImpl(PreloadWebViewHolder(2), context, RuntimeEnvironment.getApplication()))
    }
    private val prefs = context.getSharedPreferences("purchase-outcome", Context.MODE_PRIVATE)
    private val database = Room.inMemoryDatabaseBuilder(context, BillingDatabase::class.java).build()
    private val logged = ArrayList<AnalyticsEvent>()
    private val coins = ProductImpl("coins", InAppProductType.Consumable)
    /**
     * Runs the block immediately with no store connection, so repository calls never wait for a
     * sign-in.
     */
    private val connection = object : BillingConnection {
        override suspend fun <T> withConnection(block: suspend () -> T): T = block()
    }
    private val billing = BillingViewModel().apply {
        val unconfined = CoroutineScope(Dispatchers.Unconfined)
        (this as BillingCore).scope = unconfined
        stateStore = BillingPreferences(Dispatchers.Unconfined, Lazy { prefs })
        analytics = object : AnalyticsLogger {
            override fun logEvent(event: AnalyticsEvent) { logged.add(event) }
            override fun getFlag(name: String): Boolean? = null
        }
        productRepository = object : ProductRepository {
            // Only "coins" resolves to a product; any other id, such as "gems", gets null.
            override suspend fun findProductByIdCoroutine(productId: String) = coins.takeIf { productId == "coins" }
            override suspend fun findProductDetailsByIdCoroutine(productId: String) = null
        }
        // The repository shares the view model's state store and analytics, so stored payloads and
        // logged events land where the tests look.
        purchaseRepository = PurchaseRepositoryImpl(connection, Lazy { database.purchaseDao() }, stateStore, analytics, unconfined)
    }

    @After
    fun close() {
        database.close()
        BillingComponent.instance = null
    }

    @Test
    fun aFinishedPurchaseIsStoredWithItsPayloadAndLogged() = runBlocking {
        // What PurchaseStarter stores before the store's screen opens.
        prefs.edit().putString("BillingPreferences.productId", "coins").putString("BillingPreferences.payload", "level-3").commit()

        PurchaseResultHandler(billing, InAppPurchase("coins", PurchaseState.Purchased, "o1", "t1")).run()
        // "gems" is unknown to the product repository, so this result is neither stored nor
        // logged.
        PurchaseResultHandler(billing, InAppPurchase("gems", PurchaseState.Purchased, "o2", "t2")).run()
        // A Pending result is still stored and is logged as on-buy-pending.
        PurchaseResultHandler(billing, InAppPurchase("coins", PurchaseState.Pending, "o3", "t3")).run()

        val stored = billing.purchaseRepository.getAllPurchases()
        assertEquals(listOf("coins" to "t1", "coins" to "t3"), stored.map { it.productId to it.token })
        // The payload the starter saved for "coins" is attached to the first stored purchase.
        assertEquals("level-3", stored[0].payload)
        // Each logged event carries the order id as its data.
        assertEquals(listOf("on-buy-successful" to "o1", "on-buy-pending" to "o3"), logged.map { it.eventId to it.data })
    }

    @Test
    fun consumingMarksTheStoredPurchaseDeliveredAndLogsIt() = runBlocking {
        billing.purchaseRepository.savePurchase(InAppPurchase("coins", PurchaseState.Purchased, "o1", "t1"), InAppProductType.Consumable, null)

        // What billing.consume launches on the billing scope.
        ConsumeProductContinuation(billing, coins).invoke(this)
        // The unknown product "gems" changes nothing and logs nothing.
        ConsumeProductContinuation(billing, ProductImpl("gems", InAppProductType.Consumable)).invoke(this)

        // Consuming moves the stored coins purchase to ConfirmedByConsumer. The log records
        // provide-content with the product id as its first parameter.
        assertEquals(ProcessorState.ConfirmedByConsumer, billing.purchaseRepository.getAllPurchases().single().processorState)
        assertEquals(listOf("provide-content" to "coins"), logged.map { it.eventId to it.param1 })
    }

    @Test
    fun aRestoreSavesTheStoresPurchasesExpiresADroppedSubscriptionAndLogsFailures() = runBlocking {
        val repository = billing.purchaseRepository
        repository.savePurchase(InAppPurchase("vip", PurchaseState.Purchased, "o0", "t0"), InAppProductType.Subscription, null)
        var store: Result<List<InAppPurchase>> = Result.success(listOf(
            InAppPurchase("coins", PurchaseState.Purchased, "o1", "t1"), InAppPurchase("gems", PurchaseState.Purchased, "o2", "t2")))
        // The loader answers from whatever store holds when it is called, so each sync below sees
        // the latest value.
        repository.purchasesLoader = { _, listener -> store.fold({ listener.onSuccess(it) }, { listener.onError(it) }) }
        val followed = listOf(coins, ProductImpl("vip", InAppProductType.Subscription))

        repository.purchaseSync(followed)
        // "vip" was saved earlier but is missing from the store's answer, so it becomes Expired.
        // "coins" is stored as BuyCompleted. "gems" is neither followed nor known to the product
        // repository, and is not stored.
        assertEquals(listOf("vip" to ProcessorState.Expired, "coins" to ProcessorState.BuyCompleted),
            repository.getAllPurchases().map { it.productId to it.processorState })
        store = Result.failure(IOException("offline"))
        // A failed load surfaces from purchaseSync as the same exception type.
        assertThrows(IOException::class.java) { runBlocking { repository.purchaseSync(followed) } }
        store = Result.failure(BillingException("vivo user is not signed in"))
        assertThrows(BillingException::class.java) { runBlocking { repository.purchaseSync(followed) } }
        // The successful sync logs sync-purchases with null data and the IOException logs its
        // message. The BillingException adds no event.
        assertEquals(listOf("sync-purchases" to null, "sync-purchases" to "offline"), logged.map { it.eventId to it.data })
    }
}
