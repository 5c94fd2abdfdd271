package fullpage

import app.adcache.AdUnitEntry
import app.adprovider.AdAdapter
import app.adprovider.AdProvider
import app.adcache.AdUnitState
import app.analytics.AnalyticsLogger
import ads.verify.TaskExecutorService
import listener.AdShowListener

/**
 * The manager that shows the full-page ads of one ad unit (app.dispatch.DispatchRunnable kinds 4
 * and 5): a show request is logged and tracked, the listener given with it is kept, an ad is
 * picked from the stored ones and, while its entry is still valid, prepared and shown. The
 * listener hears the ad's reward and its close (or that there was none to show).
 */
abstract class FullpageAdManager : BaseAdManager() {
    abstract val adUnits: Any?

    abstract val environment: Environment

    /** The listener of the show in progress, set with each show request. */
    var showListener: AdShowListener? = null

    abstract val executor: TaskExecutorService

    /** Whether a show checks the picked ad's network first. */
    abstract val checkNetwork: Boolean

    /** The stored ad to show, or null when none is ready. */
    abstract fun selectAd(flag: Boolean): AdUnitEntry?

    /** Runs [action] for [entry] unless the entry has come to [state]. */
    abstract fun runWhenValid(entry: AdUnitEntry, action: Runnable, state: AdUnitState)

    /** Whether the ad now shown has earned its reward. */
    private var rewarded = false

    override fun onAdHidden(adapter: AdAdapter?) {
        val listener = showListener
        val earned = rewarded
        showListener = null
        rewarded = false
        if (adapter == null) {
            listener?.onFailed()
        } else {
            listener?.onClosed((adapter as AdProvider).adProviderId, earned)
        }
    }

    override fun onAdRewarded(adapter: AdAdapter?) {
        rewarded = true
    }

    /** What the manager reports its show requests to. */
    interface Environment {
        val analytics: AnalyticsLogger
    }
}
