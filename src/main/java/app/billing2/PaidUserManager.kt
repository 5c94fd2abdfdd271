/*
 * Tracks whether the user counts as paid, keeping the flag in shared preferences and telling
 * subscribed listeners on the main dispatcher whenever it changes. At construction it hooks two
 * listeners into the purchase notifier and launches a remote-config fetch whose paid value goes
 * through setPaid. A stored ignore flag lets a fetched true still through but drops false or null.
 * setPaid compares against the stored value first, so a repeated equal value writes nothing and
 * notifies no one.
 */
package app.billing2

import android.content.SharedPreferences
import androidx.core.content.edit
import app.remoteconfig.AppConfig
import app.buildinfo.EnvironmentInfo
import app.billing.history.PurchaseRepository2
import billing.PaidUserListener
import app.coroutines.addSynchronized
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class PaidUserManager(
    purchaseNotifier: PurchaseNotifier,
    private val config: AppConfig,
    internal val purchaseRepository: PurchaseRepository2,
    internal val paidUserRestore: Lazy<PurchaseService>,
    internal val sharedPreferences: Lazy<SharedPreferences>,
    internal val environmentInfo: EnvironmentInfo,
    internal val scope: CoroutineScope,
    private val mainDispatcher: Lazy<CoroutineContext>,
) : PaidUserStore {

    /**
     * Gets every paid-status change from notifyPaidChanged, in the order listeners were added.
     */
    internal val subscribers = ArrayList<PaidUserListener>()

    init {
        val pendingListener = PurchaseListener(this)
        val completionListener = CompletedRunsListener(this)

        config.observableConfig().observeForever { result -> onConfigChanged(result?.isPaidUser) }
        with(purchaseNotifier) {
            // Both listeners hold this manager; pending runs reach PurchaseListener, which may
            // mark the user paid and syncs purchases.
            pendingRuns.addSynchronized(pendingListener)
            completedRuns.addSynchronized(completionListener)
        }

        // Check config if not paid manually
        scope.launch {
            val result = config.fetch()?.isPaidUser
            // With the ignore flag set, a fetched false or null returns here, so config can raise
            // the flag but never lower it.
            if (getIgnoreConfigUpdate() && result != true) return@launch  // Config is ignored

            // A null result leaves the stored flag as it is.
            if (result != null) {
                setPaid(result)
            }
        }
    }

    private fun onConfigChanged(isPaidUser: Boolean?) {}

    private fun notifyPaidChanged(isPaidUser: Boolean) {
        subscribers.forEach { it.onStatusChanged(isPaidUser) }
    }

    internal fun getIgnoreConfigUpdate(): Boolean =
        sharedPreferences.get().getBoolean("PaidUser.ignoreConfigUpdate", false)

    internal fun setIgnoreConfigUpdate(ignore: Boolean) {
        sharedPreferences.get().edit {
            putBoolean("PaidUser.ignoreConfigUpdate", ignore)
        }
    }

    internal fun setPaid(value: Boolean) {
        // The default false means an unset preference reads as false, so setPaid(false) on a fresh
        // install writes and notifies nothing.
        if (sharedPreferences.get().getBoolean("PaidUser.isPaidUser", false) != value) {
            sharedPreferences.get().edit { putBoolean("PaidUser.isPaidUser", value) }
            // Launched after the write, so listeners run on the main dispatcher and see the value
            // already stored.
            scope.launch(mainDispatcher.get()) { notifyPaidChanged(value) }
        }
    }
}
