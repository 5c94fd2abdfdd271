package app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.billing2.BillingCore

/**
 * Tells billing when the app comes back to the front, so that it syncs the purchases made
 * meanwhile. The kind tells the roles of this observer class apart; every kind does the same.
 */
class AppStateObserver(
    private val billing: BillingCore,
    private val kind: Int,
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        billing.onAppResume()
    }
}
