package app.billing2

import android.content.SharedPreferences
import app.coroutines.addSynchronized

/**
 * Keeps a running "wasted" total in shared preferences, updated from the purchase notifier.
 */
internal class PurchaseGuard(
    purchaseNotifier: PurchaseNotifier,
    sharedPreferencesInject: PreferenceStore,
) : PurchaseGuardContract {
    // Lazy to avoid eager PreferenceStore access during init
    private val sharedPreferencesLazy: Lazy<SharedPreferences> =
        lazy { sharedPreferencesInject.getSharedPreferences("a") }

    init {
        // Each notified amount is added to the stored total. The listener is registered once per
        // instance.
        purchaseNotifier.listeners.addSynchronized { amount: Double ->
            updateCurrentWasted(amount)
        }
    }

    private fun updateCurrentWasted(amount: Double) {
        val editor = sharedPreferencesLazy.value.edit()
        // The total is kept as a Float and a missing key starts from 0, e.g. stored 1.5 plus
        // amount 2.25 gives 3.75.
        editor.putFloat(
            "PurchaseGuard.wasted",
            sharedPreferencesLazy.value.getFloat("PurchaseGuard.wasted", 0.0f) + amount.toFloat()
        )
        // apply writes to disk asynchronously.
        editor.apply()
    }
}
