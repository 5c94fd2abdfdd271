/*
 * Base for a store billing service that leaves only the raw store calls to subclasses. load takes
 * the repositories, processor, notifier and paid-user store from a shared billing component. It
 * hands the subclass store calls to them as function references and starts purchase processing.
 * Most public entry points then launch their work as coroutines on the component scope: purchase
 * start, consume, restore, product loads and resume sync. A current activity, set by setActivity
 * and read through a weak reference, is used to show and hide the progress dialog. load must run
 * before any other method, since every lateinit field is first assigned there.
 */
package app.billing2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import billing.BillingService
import billing.PaidUserListener
import billing.Product
import billing.ProductListListener
import billing.PurchaseListener
import billing.BillingFlow
import app.config3.ConfigHolder
import app.billing2.di.BillingComponent
import app.billing2.di.BillingComponentImpl
import vivo.billing.VivoConfigDeps
import vivo.billing.VivoRepository
import billing.vivo.VivoPaymentLauncher
import app.billing2.PurchaseTimeoutTask
import app.billing.BillingPrefsProvider
import app.billing.history.ProductRepository
import app.billing.history.PurchaseHistoryStore
import app.billing.history.PurchaseRepository
import app.billing.history.PurchaseRepositoryImpl
import app.billing.history.PurchaseVerifier
import app.billing.history.PurchaseVerifierFactory
import app.billing.history.purchaseSync
import app.billing.china.PurchaseStore
import billing.flow.BillingViewModel
import billing.china.product.ChinaProductRepository
import app.billing2.PurchaseStarter
import app.analytics.AnalyticsLogger
import di.AppConfigHolder
import di.FelisComponentImpl
import app.lifecycle.AppLifecycleHolder
import app.lifecycle.ApplicationState
import app.coroutines.addSynchronized
import app.coroutines.awaitLifecycleState
import app.coroutines.removeSynchronized
import app.di.DelegatingProvider
import app.inject.ModuleProvider
import app.lifecycle.AppStateObserver
import app.navigation.NavigationDestination
import app.navigation.NavigationImpl
import app.navigation.findNavigation
import com.google.android.gms.internal.atv_ads_framework.s0
import com.ixtenix.felis.billing.api.InAppProduct
import com.ixtenix.felis.billing.core.BillingResultListener
import com.ixtenix.felis.billing.core.domain.InAppProductDetails
import com.ixtenix.felis.billing.core.domain.InAppPurchase
import com.ixtenix.felis.errorreporting.FelisErrorReporting
import com.ixtenix.talkingfriends.FriendsBaseActivity
import app.di.DoubleCheck
import modules.VerificationApiFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

abstract class BillingCore : BillingService {
    lateinit var component: BillingComponent
    lateinit var applicationState: ApplicationState
    lateinit var scope: CoroutineScope
    lateinit var serviceConnection: BillingConnection
    lateinit var productRepository: ProductRepository
    lateinit var purchaseRepository: PurchaseRepositoryImpl
    internal lateinit var historyRepository: PurchaseHistoryStore
    lateinit var purchaseProcessor: PurchaseProcessor
    lateinit var purchaseNotifier: PurchaseNotifier
    lateinit var paidUser: PaidUserStore
    lateinit var stateStore: PreferencesStore
    lateinit var analytics: AnalyticsLogger
    /**
     * Set only when a navigation to the progress dialog was actually made, and kept true until a
     * dismissal succeeds, so showing skips duplicates and hiding retries.
     */
    var progressDialogShown = false
    /**
     * handleIntent only clears this flag.
     */
    var awaitingIntentResult = false
    /**
     * When true, the next invalidateProducts call clears it and reloads the product list.
     */
    var productsPending = false
    /**
     * Job of the latest product load; loadProducts cancels it before starting another one.
     */
    var productLoadJob: Job? = null
    /**
     * Compared by equality with a requested list so that a repeated request for the same products
     * is dropped.
     */
    var lastProducts: List<Product>? = null
    /**
     * Timeout callback for the running purchase; finishPurchase removes it from handler and clears
     * the field.
     */
    var purchaseTimeout: PurchaseTimeoutTask? = null
    var activityRef: s0? = null
    var appContext: Context? = null
    /**
     * True from launchPurchase until finishPurchase.
     */
    val purchasingFlag = AtomicBoolean(false)
    /**
     * Main-looper handler, created on first use, from which finishPurchase removes the purchase
     * timeout.
     */
    val handler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * Added as an observer of the application lifecycle at the end of load.
     */
    val lifecycleObserver = AppStateObserver(this, 2)

    /**
     * The five abstract store calls below are what subclasses implement; load passes them to the
     * repositories and the processor as function references, and each one reports through the
     * listener it is given.
     */
    abstract fun loadPurchases(products: List<InAppProduct>, listener: BillingResultListener)

    abstract fun loadProductDetails(products: List<InAppProduct>, listener: BillingResultListener)

    abstract fun loadPurchaseHistoryRecords(listener: BillingResultListener)

    abstract fun confirmPurchase(product: InAppProduct, purchase: InAppPurchase, listener: BillingResultListener)

    abstract fun verifyPurchase(
        details: InAppProductDetails,
        purchase: InAppPurchase,
        payload: String,
        listener: BillingResultListener
    )

    /**
     * Waits for the current activity to reach RESUMED before dismissing, then reads the activity
     * again because setActivity may have replaced it during the wait. If there is no activity or
     * navigation, or the dismissal returns false, the flag stays true so a later call tries again.
     */
    internal suspend fun hideProgressDialog() {
        if (!progressDialogShown) {
            return
        }
        val activity = activityRef?.let { (it.d as WeakReference<*>).get() as FragmentActivity? }
        if (activity != null) {
            activity.lifecycle.awaitLifecycleState(Lifecycle.State.RESUMED)
        }
        val currentActivity = activityRef?.let { (it.d as WeakReference<*>).get() as FragmentActivity? }
        var dismissed = false
        if (currentActivity != null) {
            val navigation = findNavigation(currentActivity)
            if (navigation != null && (navigation as NavigationImpl).dismissProgressDialog()) {
                dismissed = true
            }
        }
        // Example: the dialog was shown, the activity is gone after the wait, dismissed stays
        // false and progressDialogShown remains true.
        progressDialogShown = !dismissed
    }

    /**
     * The flag is cleared before the reload starts, so a second call finds it false and does not
     * load again; the reload uses a copy of the repository's purchases list.
     */
    internal suspend fun invalidateProducts() {
        if (productsPending) {
            productsPending = false
            loadProducts(ArrayList((productRepository as PurchaseRepository).purchases as List<Product>))
        }
    }

    /**
     * Each call starts a new purchase sync job on the component scope.
     */
    internal fun onAppResume() {
        scope.launch {
            PurchaseSyncJob(this@BillingCore).run()
        }
    }

    /**
     * The flag is set only when an activity exists to navigate from, so a call without one leaves
     * the next call free to try again.
     */
    internal fun showProgressDialog() {
        if (!progressDialogShown) {
            val activity = activityRef?.let { (it.d as WeakReference<*>).get() as FragmentActivity? }
            if (activity != null) {
                progressDialogShown = true
                findNavigation(activity).navigate(NavigationDestination.ProgressDialog)
            }
        }
    }

    /**
     * Order matters here: the fields come from the component first, then the repositories and the
     * processor receive the subclass store calls. Only after the processor's confirm and verify
     * actions are assigned is its processing job launched.
     */
    override fun load(arg: Context) {
        FelisErrorReporting.reportBreadcrumb(
            TAG,
            "load start"
        )
        appContext = arg.applicationContext

        // The component is a process-wide singleton built on first load from the app config
        // component, which must already exist or the !! throws.
        if (BillingComponent.instance == null) {
            BillingComponent.instance = BillingComponentImpl(AppConfigHolder.component!!)
        }
        val instance = BillingComponent.instance!!

        component = instance
        applicationState = instance.coreComponent.applicationState
        scope = (component as BillingComponentImpl).coreComponent.configuration()
        (component as BillingComponentImpl).coreComponent.defaultDispatcher()
        serviceConnection = (component as BillingComponentImpl).serviceConnectionProvider.get()
        productRepository = (component as BillingComponentImpl).productRepositoryProvider.get()
        purchaseRepository = (component as BillingComponentImpl).purchaseRepositoryProvider.get()
        historyRepository = (component as BillingComponentImpl).historyRepositoryProvider.get()
        purchaseProcessor = (component as BillingComponentImpl).purchaseProcessorProvider.get()
        purchaseNotifier = (component as BillingComponentImpl).purchaseNotifierProvider.get()
        paidUser = (component as BillingComponentImpl).paidUserProvider.get()
        (component as BillingComponentImpl).purchaseUpdaterProvider.get()
        stateStore = (component as BillingComponentImpl).preferencesStoreProvider.get()
        analytics = (component as BillingComponentImpl).coreComponent.analyticsLogger
        // Function references let the repositories call the subclass store methods without
        // depending on the subclass type.
        purchaseRepository.purchasesLoader = ::loadPurchases

        (productRepository as PurchaseRepository).dataSource = ::loadProductDetails
        historyRepository.historyDataSource = ::loadPurchaseHistoryRecords
        val processor = purchaseProcessor
        processor.confirmPurchaseAction = ::confirmPurchase
        processor.verifyPurchaseAction = ::verifyPurchase
        // This job stays active after load returns, because the continuation ends by collecting
        // purchase updates.
        processor.processingJob = processor.scope.launch {
            processor.ProcessPurchasesContinuation()
        }

        // Member injection of the concrete billing implementation; the second pass overwrites the first one
        val that = this as BillingViewModel
        val coreComponent = AppConfigHolder.component!!
        val provider = DoubleCheck.provider(BillingPrefsProvider(DelegatingProvider(ModuleProvider(coreComponent, 2))))
        that.coroutineScope = coreComponent.configuration()
        val coreContext = (coreComponent as FelisComponentImpl).context
        that.timeoutTask = VivoConfigDeps(
            coreContext,
            coreComponent.jsonParser(),
            coreComponent.dispatcher
        )
        that.preferences = PurchaseStore(
            coreComponent.jsonParser(),
            DoubleCheck.lazy(provider) as dagger.Lazy<android.content.SharedPreferences>
        )
        that.analyticsTracker = coreComponent.analyticsLogger

        val storeComponent = AppConfigHolder.component!!
        val storeProvider = DoubleCheck.provider(BillingPrefsProvider(DelegatingProvider(ModuleProvider(storeComponent, 22))))
        that.coroutineScope = storeComponent.configuration()
        val storeContext = (storeComponent as FelisComponentImpl).context
        that.timeoutTask = VivoConfigDeps(
            storeContext,
            storeComponent.jsonParser(),
            storeComponent.dispatcher
        )
        that.preferences = PurchaseStore(
            storeComponent.jsonParser(),
            DoubleCheck.lazy(storeProvider) as dagger.Lazy<android.content.SharedPreferences>
        )
        that.analyticsTracker = storeComponent.analyticsLogger

        that.scope = storeComponent.configuration()

        that.paymentLauncher = VivoPaymentLauncher(
            storeComponent.jsonParser(),
            storeComponent.appInfoProvider.get(),
            storeComponent.networkState()
        )
        that.repository = VivoRepository(storeComponent.defaultDispatcher())

        that.configDeps = VivoConfigDeps(storeContext, storeComponent.jsonParser(), storeComponent.dispatcher)
        that.productInfoRepository = ChinaProductRepository(storeContext, storeComponent.jsonParser(), storeComponent.defaultDispatcher())

        that.configProvider = DoubleCheck.lazy(ConfigHolder.INSTANCE_PROVIDER)
        that.jsonParser = storeComponent.jsonParser()
        // The factory's get is called once, so every verification made through this object uses
        // this one verifier.
        that.purchaseVerifier = PurchaseVerifierFactory(
            ModuleProvider(storeComponent, 14),
            VerificationApiFactory(ModuleProvider(storeComponent, 17)),
            ModuleProvider(storeComponent, 8),
            ModuleProvider(storeComponent, 0),
            ModuleProvider(storeComponent, 0)
        ).get() as PurchaseVerifier

        // Once the store connection is there (a player signed in), the manager's waiters go on
        // and the products that were invalidated meanwhile load again.
        val connectionManager = serviceConnection as ConnectionManager
        connectionManager.connectionCallback = {
            scope.launch {
                // onFinished runs before invalidateProducts, so the product reload starts only
                // after the manager's waiters have been released.
                connectionManager.onFinished()
                invalidateProducts()
            }
        }
        (applicationState as AppLifecycleHolder).lifecycle.addObserver(lifecycleObserver)
        FelisErrorReporting.reportBreadcrumb(
            TAG,
            "load end"
        )
    }

    companion object {
        const val TAG = "BillingCore"
    }

    /**
     * Reads a stored flag that defaults to false, so a user with nothing stored counts as unpaid.
     */
    override fun isPaidUser(): Boolean {
        return (paidUser as PaidUserManager).sharedPreferences.get()
            .getBoolean("PaidUser.isPaidUser", false)
    }

    /**
     * Purchase listeners live in completedRuns, product-list listeners in pendingRuns and
     * paid-user listeners in the manager's subscribers; every add and remove goes through the
     * synchronized helpers.
     */
    override fun removePurchaseListener(listener: PurchaseListener) {
        purchaseNotifier.completedRuns.removeSynchronized(listener)
    }

    /**
     * Returns at once; the restore runs on the component scope and reports nothing back to the
     * caller.
     */
    override fun startRestore(activity: Activity, payload: String?) {
        scope.launch {
            restoreFlow(activity, payload)
        }
    }

    /**
     * Restores the purchases the store still holds for the followed products: they are saved
     * like new ones and go through processing and verification again.
     */
    @Suppress("UNUSED_PARAMETER")
    private suspend fun restoreFlow(activity: Activity, payload: String?) {
        val followedProducts = ArrayList((productRepository as PurchaseRepository).purchases)
        // runCatching catches any exception from the sync, cancellation included, and its result
        // is not used.
        runCatching {
            purchaseRepository.purchaseSync(followedProducts as List<Product>)
        }
    }

    override fun addProductListListener(listener: ProductListListener) {
        purchaseNotifier.pendingRuns.addSynchronized(listener)
    }

    /**
     * Allows only one purchase at a time: the product id is claimed under pendingLock. With two
     * calls for products a and b, the first stores a and returns true, and the second sees a
     * non-null id and returns false without launching anything. A true result only means that the
     * start was launched.
     */
    override fun launchPurchase(activity: Activity, product: Product, payload: String?): Boolean {
        synchronized(purchaseNotifier.pendingLock) {
            if (purchaseNotifier.pendingId != null) {
                return false
            }
            purchaseNotifier.pendingId = product.id
        }
        purchasingFlag.set(true)
        scope.launch {
            PurchaseStarter(this@BillingCore, product, payload, activity).run()
        }
        return true
    }

    override fun addPaidUserListener(listener: PaidUserListener) {
        (paidUser as PaidUserManager).subscribers.addSynchronized(listener)
    }

    override fun addPurchaseListener(listener: PurchaseListener) {
        purchaseNotifier.completedRuns.addSynchronized(listener)
    }

    override fun removeProductListListener(listener: ProductListListener) {
        purchaseNotifier.pendingRuns.removeSynchronized(listener)
    }

    /**
     * Clears the purchase flag and removes any queued timeout before anything else, so the timeout
     * does not run after a result has arrived; only Failure results get further handling.
     */
    fun finishPurchase(result: BillingFlow) {
        purchasingFlag.set(false)
        val timeout = purchaseTimeout
        if (timeout != null) {
            handler.removeCallbacks(timeout)
        }
        purchaseTimeout = null
        scope.launch {
            when (result) {
                is BillingFlow.Failure -> PurchaseFailureHandler(this@BillingCore, result).run()
            }
        }
    }

    /**
     * The equality check keeps the existing reference when the same activity is passed again.
     * Otherwise the old weak reference is cleared, so anything still holding it sees null.
     */
    override fun setActivity(activity: FriendsBaseActivity) {
        val current = activityRef?.let {
            (it.d as WeakReference<*>).get() as FragmentActivity?
        }
        if (current != activity) {
            val old = activityRef
            if (old != null) {
                val oldRef = old.d as WeakReference<*>
                val oldActivity = oldRef.get() as FragmentActivity?
                // s0(activity) holds no observer, so a second activity finds none to remove.
                (old.e as AppStateObserver?)?.let { oldActivity?.lifecycle?.removeObserver(it) }
                oldRef.clear()
            }

            activityRef = s0(activity)
        }
    }

    /**
     * Example: a second call with list [a, b] while a job is held returns at once. A call with [a,
     * c] cancels the running job with a CancellationException and starts a new load.
     */
    override fun loadProducts(products: List<@JvmSuppressWildcards Product>) {
        if (lastProducts == products && productLoadJob != null) {
            return
        }
        productLoadJob?.cancel(
            CancellationException(
                "new product list load request, cancel old one"
            )
        )

        productLoadJob = scope.launch {
            LoadProductsContinuation(this@BillingCore, products).invoke(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    /**
     * Consumption runs asynchronously, and this call returns before it finishes.
     */
    override fun consume(product: Product) {
        scope.launch {
            ConsumeProductContinuation(this@BillingCore, product).invoke(this)
        }
    }

    override fun handleIntent(intent: Intent?) {
        awaitingIntentResult = false
    }

    override fun removePaidUserListener(listener: PaidUserListener) {
        (paidUser as PaidUserManager).subscribers.removeSynchronized(listener)
    }
}
