package app.billing.history

import app.analytics.AnalyticsLogger
import app.billing2.BillingConnection
import app.billing2.PreferencesStore
import app.billing2.PurchaseHandler
import billing.PurchaseState
import billing2.ProcessorState
import billing2.VerificationState
import com.ixtenix.felis.billing.api.InAppProduct
import com.ixtenix.felis.billing.api.InAppProduct.InAppProductType
import com.ixtenix.felis.billing.core.BillingResultListener
import com.ixtenix.felis.billing.core.database.Purchase
import com.ixtenix.felis.billing.core.domain.InAppPurchase
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex

/**
 * The purchases the store reports, kept in the billing database: new ones are saved, those the
 * store no longer reports are marked expired, and each change is emitted on purchaseUpdates for
 * the purchase processor, which holds this repository as its PurchaseRepository2.
 */
class PurchaseRepositoryImpl(
    private val handler: PurchaseHandler,
    storedPurchases: dagger.Lazy<*>,
    internal val preferencesStore: PreferencesStore,
    internal val analytics: AnalyticsLogger,
    val scope: CoroutineScope,
) : PurchaseRepository2(storedPurchases) {
    internal val purchaseHandler: BillingConnection
        get() = handler as BillingConnection

    /** Set while a sync runs, so a second one returns at once. */
    internal val syncing = AtomicBoolean(false)

    /** Held around a sync's store query and database writes. */
    internal val connectionLock = Mutex()

    /** Asks the store for the purchases it holds; BillingCore.load sets it. */
    var purchasesLoader: ((List<InAppProduct>, BillingResultListener) -> Unit)? = null

    private val updates = MutableSharedFlow<Purchase>(extraBufferCapacity = Channel.UNLIMITED)

    /** Every purchase saved or changed here, after the write. */
    val purchaseUpdates: Flow<Purchase> = updates.asSharedFlow()

    suspend fun loadStoredPurchases(): List<Purchase> = getAllPurchases()

    /** The purchases the store reports now; the loader must be set. */
    @Suppress("UNCHECKED_CAST")
    suspend fun queryAllPurchases(): List<InAppPurchase> = suspendCancellableCoroutine { continuation ->
        purchasesLoader!!.invoke(emptyList(), object : BillingResultListener {
            override fun onSuccess(result: Any?) {
                continuation.resume(result as List<InAppPurchase>)
            }

            override fun onError(error: Throwable) {
                continuation.resumeWithException(error)
            }
        })
    }

    /**
     * Saves a purchase the store reported, unless one with its token is stored already. A pending
     * payment is saved as BuyPending, a paid one as BuyCompleted; both wait for verification.
     */
    suspend fun savePurchase(result: InAppPurchase, productType: InAppProductType, payload: String?) {
        val token = result.token ?: result.orderId ?: result.productId
        if (getAllPurchases().any { it.productId == result.productId && it.token == token }) {
            return
        }
        val state = if (result.state == PurchaseState.Pending) ProcessorState.BuyPending else ProcessorState.BuyCompleted
        val purchase = Purchase(
            productId = result.productId,
            transactionId = result.orderId,
            token = token,
            payload = payload,
            processorState = state,
            verificationState = VerificationState.Unverified,
            verificationData = null,
            isPromotional = false,
            custom = null,
            paymentType = null,
        )
        val id = insertCoroutine(purchase)
        updates.emit(purchase.copy(id = id))
    }

    /** Saves each purchase of [storePurchases] whose product is one of [currentPurchases]. */
    internal suspend fun updatePurchases(currentPurchases: Map<String, InAppProductType>, storePurchases: List<InAppPurchase>) {
        for (purchase in storePurchases) {
            val type = currentPurchases[purchase.productId] ?: continue
            savePurchase(purchase, type, preferencesStore.getPayload(purchase.productId))
        }
    }

    /**
     * Marks expired each stored purchase of a non-consumable or subscription product of
     * [currentPurchases] that the store no longer reports. Consumables leave the store once
     * consumed, so their absence means nothing.
     */
    internal suspend fun removeExpiredPurchases(currentPurchases: Map<String, InAppProductType>, storePurchases: List<InAppPurchase>) {
        val reported = storePurchases.map { it.token ?: it.orderId ?: it.productId }.toSet()
        for (purchase in getAllPurchases()) {
            val type = currentPurchases[purchase.productId] ?: continue
            if (type == InAppProductType.Consumable || purchase.processorState == ProcessorState.Expired) continue
            if (purchase.token !in reported) {
                updateStateCoroutine(purchase.id, ProcessorState.Expired)
                updates.emit(purchase.copy(processorState = ProcessorState.Expired))
            }
        }
    }

    /** The stored purchase of [productId], or null when there is none. */
    internal suspend fun findPurchase(productId: String): Purchase? =
        fetchPurchases(listOf(productId))[productId]

    /** Moves the stored [purchase] to [state] and reports it changed. */
    internal suspend fun updatePurchaseState(purchase: Purchase, state: ProcessorState) {
        updateStateCoroutine(purchase.id, state)
        updates.emit(purchase.copy(processorState = state))
    }
}
