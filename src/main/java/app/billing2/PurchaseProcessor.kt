/*
 * Moves stored purchases through their processing states and turns each state into store calls,
 * background work and listener callbacks. processPurchase looks up the product, runs the step for
 * the purchase's ProcessorState, reports a newly verified purchase to the consumer, and then
 * launches verification scheduling on scope. Four id lists, shared across calls and each guarded
 * by its own lock, stop the same purchase id from being announced, queued or verified twice;
 * initPurchase fills two of them from stored state. handlePurchase and verifyPurchase run the
 * callback-based confirmPurchaseAction and verifyPurchaseAction as suspending calls inside
 * serviceConnection.withConnection, so both actions must be set before those calls.
 */
package app.billing2

import android.content.Context
import androidx.work.WorkManager
import app.analytics.EventType
import app.billing.history.ProductRepository
import app.billing.history.AddHistoryEntry
import app.billing.history.PurchaseHistoryStore
import app.billing.history.RemoveHistoryEntry
import app.billing.history.PurchaseNotFoundException
import app.billing.history.PurchaseRepository2
import app.billing.util.awaitLoaded
import app.billing.util.toPurchaseInfo
import app.coroutines.addSynchronized
import app.coroutines.forEachSynchronized
import app.coroutines.removeSynchronized
import app.json.JsonParser2
import app.remoteconfig.AppConfig
import billing.Product
import billing.PurchaseVerificationData
import billing2.ProcessorState
import billing2.VerificationState
import com.ixtenix.felis.billing.api.InAppProduct.InAppProductType
import com.ixtenix.felis.billing.core.database.Purchase
import com.ixtenix.felis.billing.api.InAppProduct
import com.ixtenix.felis.billing.core.BillingResultListener
import com.ixtenix.felis.billing.core.domain.InAppProductDetails
import com.ixtenix.felis.billing.core.domain.InAppPurchase
import billing.PurchaseState
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import com.ixtenix.felis.billing.core.worker.ConfirmationBackgroundWorker
import com.ixtenix.felis.billing.core.worker.VerificationBackgroundWorker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import listeners.ListenerAction
import work.WorkScheduler

/**
 * scope runs the verification scheduling that processPurchase launches, and serviceConnection
 * wraps each store call made here.
 */
class PurchaseProcessor internal constructor(
    private val context: Context,
    private val config: AppConfig,
    private val productRepository: ProductRepository,
    internal val purchaseRepository: PurchaseRepository2,
    private val historyRepository: PurchaseHistoryStore,
    private val purchaseNotifier: PurchaseNotifier,
    private val jsonParser: JsonParser2,
    internal val serviceConnection: BillingConnection,
    internal val scope: CoroutineScope
) {
    /** Confirms a purchase on the store; BillingCore.load sets it. */
    var confirmPurchaseAction: ((InAppProduct, InAppPurchase, BillingResultListener) -> Unit)? = null
    /** Verifies a purchase with the store's server; BillingCore.load sets it. */
    var verifyPurchaseAction: ((InAppProductDetails, InAppPurchase, String, BillingResultListener) -> Unit)? = null

    /** Processes the stored purchases and then the updates; BillingCore.load starts it. */
    var processingJob: Job? = null

    /** Purchases that arrived before the stored ones were processed. */
    internal val pendingPurchases = ArrayList<Purchase>()
    internal var ready = false

    /**
     * Ids whose verification work has been enqueued; entries are only added, so this instance
     * enqueues verification for a given id at most once.
     */
    private val verifyingPurchaseIds = mutableListOf<Long>()
    /**
     * Ids with confirmation work queued. handlePurchase removes the id after success, a missing
     * purchase or cancellation, so a later pass can queue it again; after any other failure the id
     * stays.
     */
    private val consumedPurchaseIds = mutableListOf<Long>()
    /**
     * Ids already announced as pending.
     */
    private val pendingPurchaseIds = mutableListOf<Long>()
    /**
     * Ids whose completion listeners have already run; fetchProductDetails checks it first.
     */
    private val completedPurchaseIds = mutableListOf<Long>()
    private val unusedIds = mutableListOf<Long>()

    /**
     * Seeds the guard lists from the stored state, so pending or completed purchases known at load
     * are not announced again when processPurchase meets them. Other states leave the lists
     * untouched.
     */
    internal fun initPurchase(purchase: Purchase) {
        when (purchase.processorState) {
            ProcessorState.BuyPending -> {
                synchronized(pendingPurchaseIds) {
                    pendingPurchaseIds.add(purchase.id)
                }
            }
            ProcessorState.BuyCompleted -> {
                completedPurchaseIds.addSynchronized(purchase.id)
            }
            else -> {}
        }
    }

    internal suspend fun processPurchase(purchase: Purchase) {
        // May be null when the product is unknown; most steps then do nothing, but the
        // BuyCompleted step only needs purchase.productId.
        val product = productRepository.findProductByIdCoroutine(purchase.productId)

        when (purchase.processorState) {
            ProcessorState.BuyPending -> {
                handleBuyPending(purchase, product)
            }
            ProcessorState.BuyCompleted -> {
                fetchProductDetails(purchase)
            }
            ProcessorState.ConfirmedByConsumer -> {
                scheduleConfirmation(purchase, product)
            }
            ProcessorState.ConfirmedOnStore -> {
                consumeIfNeeded(purchase, product)
            }
            // Stops both kinds of background work for an expired purchase before any listener
            // hears of it.
            ProcessorState.Expired -> {
                // Cancel confirmation worker
                val uniqueWorkName = "confirmation_" + purchase.productId
                // Cancellation runs under the shared WorkScheduler lock. The unique name is
                // keyed by product id, not purchase id, so it stops any confirmation queued for
                // that product.
                synchronized(WorkScheduler.lock) {
                    WorkManager.getInstance(context)
                        .cancelUniqueWork(uniqueWorkName)
                }

                // Cancel verification worker
                VerificationBackgroundWorker.cancel(context, purchase)

                // Only subscriptions and non-consumables get the expiry callback; an expired
                // consumable gets none.
                if (product != null) {
                    val isSubscription = product.type == InAppProductType.Subscription
                    val isNonConsumable = product.type == InAppProductType.NonConsumable

                    if (isSubscription || isNonConsumable) {
                        purchaseNotifier.post(CallbackDispatcher(purchaseNotifier, product, purchase.toPurchaseInfo(), 1))
                    }
                }
            }
        }

        // Runs for every state; markConsumerNotified itself skips expired, unverified and already
        // notified purchases.
        markConsumerNotified(purchase, product)

        // Launched separately because scheduling can wait on config.awaitLoaded, and
        // processPurchase returns without waiting for it.
        scope.launch {
            schedulePurchaseVerification(purchase, product)
        }
    }

    /**
     * Skips unknown products and expired or pending purchases. After that, subscriptions are
     * always verified again, while other types go on only while unverified. Example: a consumable
     * that is already Verified returns early, while a subscription in the same states goes on.
     */
    internal suspend fun schedulePurchaseVerification(purchase: Purchase, product: Product?) {
        if (product == null) {
            return
        }

        if (purchase.processorState == ProcessorState.Expired) {
            return
        }

        if (purchase.processorState == ProcessorState.BuyPending) {
            return
        }

        val isSubscription = product.type == InAppProductType.Subscription
        val isUnverified = purchase.verificationState == VerificationState.Unverified

        if (!isSubscription && !isUnverified) {
            return
        }

        // Without product details nothing is queued and the id is not recorded, so a later call
        // can try again.
        val inAppProduct = productRepository.findProductDetailsByIdCoroutine(purchase.productId) ?: return

        // Checking and adding under one lock means two concurrent calls for the same id enqueue
        // only one worker. The id is recorded before waiting on the config.
        val canAddVerifying = synchronized(verifyingPurchaseIds) {
            if (!verifyingPurchaseIds.contains(purchase.id)) {
                verifyingPurchaseIds.add(purchase.id)
                true
            } else false
        }

        if (!canAddVerifying) return

        // Wait for the config before scheduling the verification work
        config.awaitLoaded()

        VerificationBackgroundWorker.enqueue(context, jsonParser, inAppProduct, purchase, false)
    }

    /**
     * Confirms the purchase on the store and then either moves it to ConfirmedOnStore or, if it is
     * already there, consumes it when needed. Success posts a callback with code 0. A missing
     * purchase is rethrown wrapped in a new PurchaseNotFoundException, and a cancellation is
     * rethrown. Any other failure posts PurchaseFailureAction, flagged when configChange is above
     * zero, before being rethrown.
     */
    @Throws(PurchaseNotFoundException::class)
    suspend fun handlePurchase(purchase: Purchase, product: Product, configChange: Int) {
        try {
            serviceConnection.withConnection {
                confirmPurchaseCoroutine(product, purchase)
            }

            if (purchase.processorState != ProcessorState.ConfirmedOnStore) {
                purchaseRepository.updateStateCoroutine(purchase.id, ProcessorState.ConfirmedOnStore)
            } else {
                consumeIfNeeded(purchase, product)
            }

            // Clearing the id lets scheduleConfirmation queue this purchase again later.
            consumedPurchaseIds.removeSynchronized(purchase.id)

            purchaseNotifier.post(CallbackDispatcher(purchaseNotifier, product, purchase.toPurchaseInfo(), 0))
        } catch (e: PurchaseNotFoundException) {
            consumedPurchaseIds.removeSynchronized(purchase.id)
            throw PurchaseNotFoundException("Purchase does not exists anymore", e)
        } catch (e: Exception) {
            // Cancellation clears the id but posts no failure, while other errors keep the id
            // listed and notify listeners.
            if (e is CancellationException) {
                consumedPurchaseIds.removeSynchronized(purchase.id)
            } else {
                purchaseNotifier.post(PurchaseFailureAction(purchaseNotifier, product, purchase.toPurchaseInfo(), configChange > 0, 1))
            }
            throw e
        }
    }

    /**
     * Posts callback code 2 only for a purchase that is no longer Unverified but not yet
     * ConsumerNotified, then stores ConsumerNotified. A failed update is ignored, so the stored
     * state may still read as not notified.
     */
    suspend fun markConsumerNotified(purchase: Purchase, product: Product?) {
        if (product == null) return
        if (purchase.processorState == ProcessorState.Expired) return
        if (purchase.verificationState == VerificationState.Unverified) return
        if (purchase.verificationState == VerificationState.ConsumerNotified) return

        purchaseNotifier.post(CallbackDispatcher(purchaseNotifier, product, purchase.toPurchaseInfo(), 2))

        runCatching {
            purchaseRepository.updateNotifiedCoroutine(purchase.id, VerificationState.ConsumerNotified)
        }
    }

    /**
     * Runs the completion listeners once per id. The id is recorded only after the listeners were
     * posted, so missing details or a failed lookup leave it unrecorded for a later retry.
     */
    suspend fun fetchProductDetails(purchase: Purchase) {
        val alreadyCompleted = synchronized(completedPurchaseIds) {
            completedPurchaseIds.contains(purchase.id)
        }

        if (alreadyCompleted) return

        runCatching {
            val productDetails = productRepository.findProductDetailsByIdCoroutine(purchase.productId)

            if (productDetails != null) {
                val purchaseInfo = purchase.toPurchaseInfo()
                // Listeners get the product event first and the purchase result second, in two
                // separate passes.
                purchaseNotifier.postIfCurrent(productDetails.productId, Runnable {
                    purchaseNotifier.completedRuns.forEachSynchronized(ListenerAction(5, productDetails, purchaseInfo))
                    purchaseNotifier.completedRuns.forEachSynchronized { PurchaseCallback(productDetails, purchase, 0).invoke(it) }
                })
                completedPurchaseIds.addSynchronized(purchase.id)
            }
        }

        // Runs even when the lookup failed, but not when the id was already completed.
        purchaseNotifier.clearPendingId(purchase.productId)
    }

    /**
     * The id is recorded only when the product is known, so a purchase with an unknown product is
     * checked again on every pass. clearPendingId still runs in that case.
     */
    fun handleBuyPending(purchase: Purchase, product: Product?) {
        val shouldAdd = synchronized(pendingPurchaseIds) {
            if (!pendingPurchaseIds.contains(purchase.id)) {
                true
            } else false
        }
        if (!shouldAdd) return

        if (product != null) {
            purchaseNotifier.postIfCurrent(product.id, CallbackDispatcher(purchaseNotifier, product, purchase.toPurchaseInfo(), 2))
            pendingPurchaseIds.addSynchronized(purchase.id)
        }

        purchaseNotifier.clearPendingId(purchase.productId)
    }

    /**
     * Queues store confirmation once per id. The id is recorded before the product check, so with
     * a null product it is marked even though no worker is enqueued.
     */
    fun scheduleConfirmation(purchase: Purchase, product: Product?) {
        val canAdd = synchronized(consumedPurchaseIds) {
            if (consumedPurchaseIds.contains(purchase.id)) {
                false
            } else {
                consumedPurchaseIds.add(purchase.id)
                true
            }
        }
        if (!canAdd) return
        if (product == null) return
        ConfirmationBackgroundWorker.enqueue(context, jsonParser, purchase, product)
    }

    /**
     * Consuming here means deleting the stored record, and only for a Consumable that is already
     * ConsumerNotified. Example: such a consumable is deleted, while a NonConsumable in the same
     * states stays stored. Errors are swallowed.
     */
    suspend fun consumeIfNeeded(purchase: Purchase, product: Product?) {
        if (product == null) return
        runCatching {
            val shouldConsume = product.type == InAppProductType.Consumable &&
                    purchase.verificationState == VerificationState.ConsumerNotified
            if (shouldConsume) {
                purchaseRepository.deleteCoroutine(purchase.id)
            }
        }
    }

    /**
     * Asks the store to verify the purchase and compares the answer with the purchase's stored
     * verificationData. If the verified flag matches and a subscription's status has not changed,
     * the store's data is returned with no other effect. Otherwise the change is tracked,
     * persisted and mirrored in the purchase history.
     */
    suspend fun verifyPurchase(
        details: InAppProductDetails,
        purchase: Purchase,
        isBackground: Boolean,
        configChange: Int
    ): PurchaseVerificationData {
        try {
            val verificationData = serviceConnection.withConnection {
                verifyPurchaseCoroutine(purchase, details, isBackground)
            }

            val isVerified = purchase.verificationData

            // True for a subscription whose new status differs from the stored one, which includes
            // the case where nothing is stored yet. Example: stored verified true with status A
            // and new verified true with status B returns nothing early and goes on to record the
            // change.
            val subscriptionAutoRenew = if (details.type == InAppProductType.Subscription &&
                isVerified?.subscriptionStatus != verificationData.subscriptionStatus) {
                true
            } else false

            if (isVerified != null && isVerified.verified == verificationData.verified && !subscriptionAutoRenew) {
                return verificationData
            }

            // The background path writes nothing to the repository and tracks the event only when
            // verified. The foreground path always stores the data with state Verified and always
            // tracks the event.
            if (isBackground) {
                if (verificationData.verified) {
                    config.eventTracker.track(EventType.IapVerify)
                }
            } else {
                purchaseRepository.updateVerifiedCoroutine(
                    verificationData,
                    purchase.id,
                    VerificationState.Verified
                )
                config.eventTracker.track(EventType.IapVerify)
            }

            // A verified result adds a history entry and an unverified one removes it; history
            // failures do not fail the verification.
            runCatching {
                if (verificationData.verified) {
                    AddHistoryEntry(historyRepository, details, purchase)()
                } else {
                    RemoveHistoryEntry(historyRepository, details, purchase)()
                }
            }

            return verificationData
        } catch (e: PurchaseNotFoundException) {
            throw PurchaseNotFoundException("Purchase does not exists anymore", e)
        } catch (e: Exception) {
            if (e !is CancellationException) {
                purchaseNotifier.post(PurchaseFailureAction(purchaseNotifier, details, purchase.toPurchaseInfo(), configChange > 0, 2))
            }
            throw e
        }
    }

    /** The stored purchase as the store reported it. */
    private fun Purchase.toInAppPurchase() = InAppPurchase(
        productId,
        if (processorState == ProcessorState.BuyPending) PurchaseState.Pending else PurchaseState.Purchased,
        transactionId,
        token,
    )

    /** Confirms [purchase] on the store through confirmPurchaseAction; an error is thrown here. */
    private suspend fun confirmPurchaseCoroutine(product: Product, purchase: Purchase) {
        ConfirmPurchaseContinuation(this, product, purchase)()
    }

    /** Verifies [purchase] through verifyPurchaseAction, with the payload it was bought with. */
    @Suppress("UNUSED_PARAMETER")
    private suspend fun verifyPurchaseCoroutine(purchase: Purchase, details: InAppProductDetails, isBackground: Boolean): PurchaseVerificationData =
        suspendCancellableCoroutine<Any?> { continuation ->
            verifyPurchaseAction!!.invoke(details, purchase.toInAppPurchase(), purchase.payload ?: "", continuation.asListener())
        } as PurchaseVerificationData

    /**
     * Bridges the listener to the continuation. A success resumes with the raw result, which
     * verifyPurchaseCoroutine casts to PurchaseVerificationData, so a null or differently typed
     * result throws there. An error resumes the caller with that exception.
     */
    private fun kotlinx.coroutines.CancellableContinuation<Any?>.asListener() = object : BillingResultListener {
        override fun onSuccess(result: Any?) = resume(result)

        override fun onError(error: Throwable) = resumeWithException(error)
    }
}
