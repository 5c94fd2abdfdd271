/*
 * Orders listener callbacks around an in-flight purchase. Posted tasks wait in an unbounded
 * channel and are run in order, under a mutex, only while pendingId is null. Clearing the id
 * triggers a drain. A task posted with the current id skips the queue and runs at once in the
 * scope.
 */
package app.billing2

import app.coroutines.forEachSynchronized
import billing.BillingFlow
import billing.Product
import billing.PurchaseCancelled
import billing.PurchaseListener
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PurchaseNotifier(private val scope: CoroutineScope) {

    /**
     * Only one drain can run tasks at a time, so queued tasks never overlap each other.
     */
    private val mutex = Mutex()
    private val taskChannel = Channel<Runnable>(capacity = Channel.UNLIMITED)
    /**
     * Guards the reads of pendingId here and its reset in clearPendingId.
     */
    internal val pendingLock = Any()

    @JvmField internal val pendingRuns = ArrayList<Any>()
    @JvmField internal val completedRuns = ArrayList<PurchaseListener>()
    var pendingId: String? = null

    // Drains the queued tasks, unless an id is still pending.
    private suspend fun checkQueue() {
        mutex.withLock {
            val currentId = synchronized(pendingLock) { pendingId }
            // Returning here releases the mutex; the tasks stay queued until a later post or
            // clearPendingId drains them.
            if (currentId != null) return
            while (true) {
                val result = taskChannel.tryReceive()
                val runnable = result.getOrNull()
                if (runnable != null) {
                    runnable.run()
                } else {
                    break
                }
            }
        }
    }

    fun post(task: Runnable) {
        scope.launch {
            // send never suspends on an unlimited channel; this task may be run by the drain below
            // or by a drain that already holds the mutex.
            taskChannel.send(task)
            checkQueue()
        }
    }

    fun clearPendingId(id: String?) {
        synchronized(pendingLock) {
            // A null id clears any pending id; a different id leaves it set, yet a drain is still
            // attempted.
            if (id == null || pendingId == id) {
                pendingId = null
            }
        }
        scope.launch {
            checkQueue()
        }
    }

    fun postIfCurrent(id: String?, task: Runnable) {
        val currentId = synchronized(pendingLock) { pendingId }
        // Equal ids, including null with nothing pending, run the task right away, so it can
        // overtake tasks still in the queue.
        if (id == currentId) {
            scope.launch {
                task.run()
            }
        } else {
            post(task)
        }
    }

    /** Runs [block] at once while [id] is the purchase in flight, else after the queued tasks. */
    fun notifyForProduct(id: String?, block: () -> Unit) {
        postIfCurrent(id, Runnable(block))
    }

    /** Tells every purchase listener that buying [product] ended without a purchase. */
    @Suppress("UNUSED_PARAMETER")
    fun notifyPurchaseFailed(product: Product, failure: BillingFlow.Failure) {
        // Each listener in completedRuns gets a PurchaseCancelled for the product, whatever the
        // failure value.
        completedRuns.forEachSynchronized {
            (it as PurchaseListener).onPurchaseResult(PurchaseCancelled(product, null))
        }
    }
}
