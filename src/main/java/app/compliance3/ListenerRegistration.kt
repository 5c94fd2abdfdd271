package app.compliance3

import app.ads.config.ConsentListener

/**
 * A consent listener as the compliance controller keeps it: the controller's callbacks are handed
 * on to the listener (ready to collect, collection or settings finished, settings state changed).
 */
class ListenerRegistration(
    listenerFactory: ComplianceResultMapper,
    listener: ConsentListener,
) {
    @JvmField val callbacks = Callbacks(listener)

    class Callbacks(private val listener: ConsentListener) {
        fun onReady() = listener.onConsentReady()

        fun onUpdated() = listener.onConsentError()

        fun onSettingsStateUpdated(state: List<*>) = listener.onConsentChanged(ArrayList(state))
    }
}
