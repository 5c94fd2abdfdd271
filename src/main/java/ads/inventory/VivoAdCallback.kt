package ads.inventory

import ads.fullpage.BaseFullpageAd
import app.adprovider.AdProvider
import app.ads.api.AdEventListener
import app.ads.errors.AdLoadError
import app.ads.errors.AdPlayError

/**
 * What an inventory adapter hears from its ad network's proxy, handed on to the adapter: kind 0
 * for a banner unit or the RTB adapter, kinds 1 and 2 for a full-page ad ([BaseFullpageAd]).
 */
class VivoAdCallback(private val adapter: Any, private val kind: Int) : AdEventListener {

    /** The RTB adapter's listener (kind 0). */
    constructor(adapter: AdProvider) : this(adapter, 0)

    override fun addCallback(adLoadError: AdLoadError) {
        (adapter as AdProvider).executeWithLock(adLoadError)
    }

    override fun onAdClicked() {
        // No file shows what a click does here.
    }

    override fun onAdClosed() {
        (adapter as AdProvider).onDismissed()
    }

    override fun onAdFailed() {
        // No file shows what this does here.
    }

    override fun onAdLoaded() {
        when (kind) {
            0 -> {
                // As prepareAd does for a full-page ad: marked loaded, then the load finishes.
                val unit = adapter as AdProvider
                unit.loaded = true
                unit.onFinished()
            }
            else -> (adapter as BaseFullpageAd).prepareAd()
        }
    }

    override fun onAdShown() {
        (adapter as AdProvider).onShow()
    }

    override fun onRewarded() {
        // No file shows what a reward does here.
    }

    override fun setDelegate(adPlayError: AdPlayError) {
        (adapter as AdProvider).scheduleListener(adPlayError)
    }
}
