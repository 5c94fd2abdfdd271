/*
 * Wires the billing stack against an in-memory Room database, real SharedPreferences and a
 * WorkManager with no scheduler. Config, analytics and product lookups are fakes. The tests drive
 * the stack through saves, the paid-user restore, purchase processing and the two background
 * workers. The dispatchers, scope and executors all run work on the calling thread, so most steps
 * are finished before the next assertion. The billing component singleton set in setUp hands out
 * the current test's processor, and tests choose store success or failure by assigning lambdas to
 * the processor's confirm and verify actions.
 */
package app.billing2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.Processor
import androidx.work.impl.WorkDatabase
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import app.analytics2.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.analytics.EventType
import app.billing.history.AddHistoryEntry
import app.billing.history.ProductRepository
import app.billing.history.PurchaseHistoryStore
import app.billing.history.PurchaseRepositoryImpl
import app.billing.util.toPurchaseInfo
import app.billing2.di.BillingComponent
import app.json.JsonParser2
import app.json.MoshiJsonConverter
import app.remoteconfig.AppConfig
import app.remoteconfig.ConfigEvents
import billing.PurchaseState
import billing2.ProcessorState
import billing2.VerificationState
import com.ixtenix.felis.billing.api.InAppProduct.InAppProductType
import com.ixtenix.felis.billing.core.database.BillingDatabase
import com.ixtenix.felis.billing.core.database.Purchase
import com.ixtenix.felis.billing.core.domain.InAppProductDetails
import com.ixtenix.felis.billing.core.domain.InAppPurchase
import com.ixtenix.felis.billing.core.domain.PurchaseVerificationDataImpl
import com.ixtenix.felis.billing.core.worker.ConfirmationBackgroundWorker
import com.ixtenix.felis.billing.core.worker.VerificationBackgroundWorker
import com.squareup.moshi.Moshi
import dagger.Lazy
import di.AppConfigHolder
import java.io.IOException
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import products.ProductImpl
import purchase.PurchaseInfo

/** The purchases database, the paid-user restore, the processor and the billing workers. */
@RunWith(RobolectricTestRunner::class)
class BillingDatabaseFlowTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences("billing-flow", Context.MODE_PRIVATE)
    private val parser = MoshiJsonConverter { Moshi.Builder().build() }
    /**
     * One unconfined scope is shared by the repository, the notifier and the processor; tearDown
     * cancels it, which stops the collectors launched by the tests.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    /**
     * Runs each task immediately on the calling thread, so WorkManager bookkeeping and worker
     * set-up happen synchronously.
     */
    private val direct = Executor { it.run() }
    /**
     * Only these two products are known to the fake lookups: coins is consumable and vip is a
     * subscription.
     */
    private val types = mapOf("coins" to InAppProductType.Consumable, "vip" to InAppProductType.Subscription)
    /**
     * Every reason posted to the config's event tracker is collected here, so tests can check what
     * the verification worker reports.
     */
    private val tracked = mutableListOf<EventType>()
    private lateinit var database: BillingDatabase
    private lateinit var repository: PurchaseRepositoryImpl
    private lateinit var processor: PurchaseProcessor
    /**
     * The history and the billing preferences share one preferences file, which setUp clears
     * before each test.
     */
    private val history = PurchaseHistoryStore(parser, object : PurchaseHandler {}, Lazy { prefs }, Dispatchers.Unconfined)
    private val preferences = BillingPreferences(Dispatchers.Unconfined, Lazy { prefs })
    /**
     * The block runs directly, without any store connection, so repository calls go straight
     * through.
     */
    private val connection = object : BillingConnection {
        override suspend fun <T> withConnection(block: suspend () -> T): T = block()
    }
    /**
     * Only the event tracker is used by these tests; the fetch methods return null and the
     * observable config starts without a value.
     */
    private val config = object : AppConfig {
        override val eventTracker = object : ConfigEvents {
            override fun post(reason: EventType) { tracked += reason }
        }
        override fun observableConfig() = MutableLiveData<model.RequestTiming?>()
        override suspend fun fetch() = null
        override suspend fun getStoreInfo() = null
        override suspend fun fetchUrls() = null
    }
    private val analytics = object : AnalyticsLogger {
        override fun logEvent(event: AnalyticsEvent) {}
        override fun getFlag(name: String): Boolean? = null
    }
    private val productRepository = object : ProductRepository {
        // Any id outside types returns null for both the product and its details.
        override suspend fun findProductByIdCoroutine(productId: String) = types[productId]?.let { ProductImpl(productId, it) }
        override suspend fun findProductDetailsByIdCoroutine(productId: String) = types[productId]?.let { details(productId) }
    }

    /**
     * Every known product costs 6.0 CNY; getValue throws for an id that types does not contain.
     */
    private fun details(id: String) = InAppProductDetails(id, types.getValue(id), "6 CNY", 6.0, null, null, "CNY", null)

    /**
     * The order id and token come from the row id, so purchase(7, ...) has order "o7" and token
     * "t7".
     */
    private fun purchase(id: Long, productId: String, state: ProcessorState, verification: VerificationState) =
        Purchase(id, productId, "o$id", "t$id", null, state, verification, null, false, null, null)

    /**
     * Verification work is tagged with the purchase id, as in "verification_7"; get blocks until
     * the query's future completes.
     */
    private fun work(purchaseId: Long) = WorkManager.getInstance(context).getWorkInfosByTag("verification_$purchaseId").get()

    /**
     * Builds a worker by hand on WorkManager's own database and task executor, so doWork can be
     * called directly without any scheduling. Only the input data changes from call to call.
     */
    private fun <W : ListenableWorker> worker(make: (Context, WorkerParameters) -> W, input: Data): W {
        val manager = WorkManagerImpl.getInstance(context)
        return make(context, WorkerParameters(UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            direct, manager.workTaskExecutor, WorkerFactory.getDefaultWorkerFactory(),
            WorkProgressUpdater(manager.workDatabase, manager.workTaskExecutor),
            WorkForegroundUpdater(manager.workDatabase, manager.processor, manager.workTaskExecutor)))
    }

    @Before
    fun setUp() {
        // commit, not apply, so the file is empty before anything reads it.
        prefs.edit().clear().commit()
        BillingComponent.instance = object : BillingComponent {
            override val coreComponent: AppConfigHolder get() = throw UnsupportedOperationException()
            override val dispatcher = Dispatchers.Unconfined
            override val jsonParser: JsonParser2 = parser
            // This has to be a getter: processor is lateinit and assigned below, so reading it
            // while this object is built would throw.
            override val purchaseProcessor get() = processor
            override val dependencyProvider = dagger.internal.Provider<JsonParser2> { parser }
        }
        // Each test gets a fresh in-memory database, which tearDown closes.
        database = Room.inMemoryDatabaseBuilder(context, BillingDatabase::class.java).build()
        repository = PurchaseRepositoryImpl(connection, Lazy { database.purchaseDao() }, preferences, analytics, scope)
        processor = PurchaseProcessor(context, config, productRepository, repository, history, PurchaseNotifier(scope), parser, connection, scope)
        // WorkManager's own test set-up: an in-memory database and no scheduler, so work stays queued.
        val work = Configuration.Builder().setExecutor(direct).setTaskExecutor(direct).build()
        val tasks = WorkManagerTaskExecutor(direct)
        val workDatabase = WorkDatabase.create(context, direct, work.clock, true)
        // setDelegate makes WorkManager.getInstance return this instance, so the code under test
        // and the work helper query the same database.
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, work, tasks, workDatabase, emptyList(),
            Processor(context, work, tasks, workDatabase), Trackers(context, tasks)))
    }

    @After
    fun tearDown() {
        scope.cancel()
        database.close()
        BillingComponent.instance = null
    }

    @Test
    fun repositorySavesEachPurchaseOnceExpiresWhatTheStoreDropsAndRemoves() = runBlocking {
        val emitted = mutableListOf<Purchase>()
        // With the unconfined scope the collector starts at once and records each row the
        // repository emits.
        scope.launch { repository.purchaseUpdates.collect { emitted += it } }
        val vip = InAppPurchase("vip", PurchaseState.Purchased, "o1", "t1")
        repository.savePurchase(vip, InAppProductType.Subscription, "{\"level\":3}")
        // Saving the same product and token again with a null payload keeps the single row and its
        // first payload, as the checks below show.
        repository.savePurchase(vip, InAppProductType.Subscription, null)
        // A pending purchase without a token is stored with its order id "o2" as the token, in the
        // BuyPending state.
        repository.savePurchase(InAppPurchase("coins", PurchaseState.Pending, "o2", null), InAppProductType.Consumable, null)
        val stored = repository.loadStoredPurchases()
        assertEquals(listOf(Triple("vip", "t1", ProcessorState.BuyCompleted), Triple("coins", "o2", ProcessorState.BuyPending)),
            stored.map { Triple(it.productId, it.token, it.processorState) })
        assertEquals("{\"level\":3}", stored[0].payload)
        assertEquals(VerificationState.Unverified, stored[0].verificationState)
        // The emitted rows must equal the stored ones, so each saved purchase is emitted once and
        // the repeated save adds nothing.
        assertEquals(stored, emitted)

        // The store reports nothing now: the subscription expires, the consumable is left as it is.
        repository.removeExpiredPurchases(types, emptyList())
        assertEquals(ProcessorState.Expired, repository.findPurchase("vip")!!.processorState)
        assertEquals(ProcessorState.BuyPending, repository.findPurchase("coins")!!.processorState)
        // Deletes the coins row by its row id.
        repository.deleteCoroutine(stored[1].id)
        assertEquals(listOf("vip"), repository.loadStoredPurchases().map { it.productId })
    }

    @Test
    fun paidUserRestoreVerifiesUnboughtHistoryEntriesOncePerInstall() = runBlocking {
        AddHistoryEntry(history, details("vip"), purchase(7, "vip", ProcessorState.BuyCompleted, VerificationState.Verified))()
        val coins = purchase(8, "coins", ProcessorState.BuyCompleted, VerificationState.Verified)
        AddHistoryEntry(history, details("coins"), coins)()
        val service = PurchaseService(context, config, parser, history, preferences, Dispatchers.Unconfined)
        // The store reports vip with no purchase and coins with its purchase info, so vip is the
        // only history entry that was not bought.
        val loaded = listOf(PurchaseUpdate(ProductImpl("vip", InAppProductType.Subscription), null),
            PurchaseUpdate(ProductImpl("coins", InAppProductType.Consumable), PurchaseInfo(coins.toPurchaseInfo(), null)))

        service.syncPurchases(loaded)
        // One verification job is queued for history entry 7, and the bought coins entry, 8, gets
        // none.
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work(7).map { it.state })
        assertEquals(emptyList<WorkInfo>(), work(8))

        WorkManager.getInstance(context).cancelAllWorkByTag("verification_7").result.get()
        // A second sync must not queue another job, so only the cancelled one remains for entry 7.
        service.syncPurchases(loaded)
        assertEquals(listOf(WorkInfo.State.CANCELLED), work(7).map { it.state })
    }

    @Test
    fun processorEnqueuesVerificationForANewPaidPurchaseButNotAPendingOne() = runBlocking {
        repository.savePurchase(InAppPurchase("coins", PurchaseState.Pending, "o1", "t1"), InAppProductType.Consumable, null)
        repository.savePurchase(InAppPurchase("vip", PurchaseState.Purchased, "o2", "t2"), InAppProductType.Subscription, null)
        // Rows come back in save order, so the first is the pending coins and the second is the
        // paid vip.
        val (pending, paid) = repository.loadStoredPurchases()
        // What BillingCore.load starts: the stored purchases first, then the repository's updates.
        processor.processingJob = scope.launch { processor.ProcessPurchasesContinuation() }
        // Processing runs in a launched coroutine, so the test polls every 10 ms, for up to five
        // seconds, until work for the paid purchase appears.
        withTimeout(5_000) { while (work(paid.id).isEmpty()) delay(10) }
        assertEquals(WorkInfo.State.ENQUEUED, work(paid.id).single().state)
        // The pending purchase is not verified, so no work exists for it.
        assertEquals(emptyList<WorkInfo>(), work(pending.id))
    }

    @Test
    fun handlePurchaseConfirmsOnTheStoreBeforeItAdvancesTheStoredPurchase() = runBlocking {
        repository.insertCoroutine(purchase(0, "coins", ProcessorState.BuyCompleted, VerificationState.Verified))
        val confirmed = mutableListOf<String>()
        // Records each confirmation and answers success at once, so handlePurchase can continue.
        processor.confirmPurchaseAction = { product, purchase, listener ->
            confirmed += "${product.id}:${purchase.token}"
            listener.onSuccess(Unit)
        }

        // The inserted row is read back so handlePurchase receives it with its stored id.
        processor.handlePurchase(repository.getAllPurchases().single(), ProductImpl("coins", InAppProductType.Consumable), 0)
        assertEquals(listOf("coins:t0"), confirmed)
        // After a successful confirm, the stored row moves from BuyCompleted to ConfirmedOnStore.
        assertEquals(ProcessorState.ConfirmedOnStore, repository.getAllPurchases().single().processorState)
    }

    @Test
    fun verificationWorkerStoresTheStoresAnswerAndReportsIt() = runBlocking {
        repository.insertCoroutine(purchase(0, "vip", ProcessorState.BuyCompleted, VerificationState.Unverified))
        // enqueue returns the work id, and the stored input is read back from it, so the worker
        // runs on exactly what enqueue wrote.
        val workId = VerificationBackgroundWorker.enqueue(context, parser, details("vip"), repository.getAllPurchases().single(), false)
        val input = WorkManagerImpl.getInstance(context).workDatabase.workSpecDao().getWorkSpec(workId.toString())!!.input
        // The purchase counts as valid only for token "t0", the inserted row's token.
        processor.verifyPurchaseAction = { _, purchase, _, listener ->
            listener.onSuccess(PurchaseVerificationDataImpl(purchase.token == "t0", "2027-01-01"))
        }

        val result = worker(::VerificationBackgroundWorker, input).doWork()
        assertEquals(ListenableWorker.Result.success(workDataOf("purchaseValid" to true)), result)
        val stored = repository.getAllPurchases().single()
        assertEquals(VerificationState.Verified, stored.verificationState)
        assertEquals(PurchaseVerificationDataImpl(true, "2027-01-01"), stored.verificationData)
        // A verified purchase is also written to the purchase history.
        assertEquals(listOf("t0"), history.getHistoryFromPrefs().map { it.purchase.token })
        // Exactly one IapVerify event is posted through the config's event tracker.
        assertEquals(listOf(EventType.IapVerify), tracked)
    }

    @Test
    fun workersFailOnBadInputAndRethrowAStoreErrorForARetry() = runBlocking {
        val vip = purchase(3, "vip", ProcessorState.ConfirmedByConsumer, VerificationState.Unverified)
        // The input carries only the serialized purchase, without any product details.
        val onlyPurchase = workDataOf("purchase" to parser.toJson(Purchase::class.java, vip))
        // Empty input, or a purchase without product details, makes the verification worker return
        // failure, which WorkManager does not retry. The confirmation worker fails the same way on
        // the same input.
        assertEquals(ListenableWorker.Result.failure(), worker(::VerificationBackgroundWorker, Data.EMPTY).doWork())
        assertEquals(ListenableWorker.Result.failure(), worker(::VerificationBackgroundWorker, onlyPurchase).doWork())
        assertEquals(ListenableWorker.Result.failure(), worker(::ConfirmationBackgroundWorker, onlyPurchase).doWork())

        processor.verifyPurchaseAction = { _, _, _, listener -> listener.onError(IOException("offline")) }
        val input = Data.Builder().putAll(onlyPurchase)
            .putString("productDetails", parser.toJson(InAppProductDetails::class.java, details("vip"))).build()
        // With complete input, an IOException from the store escapes doWork instead of becoming a
        // failure result.
        assertThrows(IOException::class.java) { runBlocking { worker(::VerificationBackgroundWorker, input).doWork() } }
        // Neither the bad inputs nor the store error post any tracker event.
        assertEquals(emptyList<EventType>(), tracked)
    }
}
