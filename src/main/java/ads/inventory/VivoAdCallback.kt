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

    /**
     * The proxies report a ready ad here (and the rewarded video its close): a full-page ad that
     * is showing has closed, any other load has finished.
     */
    override fun onAdClosed() {
        val unit = adapter as AdProvider
        if (kind != 0 && unit.adState.showCallback != null) {
            (adapter as BaseFullpageAd).hidden()
        } else {
            unit.onDismissed()
        }
    }

    /**
     * The proxies report a closed ad here (the vivo interstitial's and banner's onAdClose, the
     * splash's time over or skip): a full-page ad's manager hears it, as does the splash's (its
     * renderer activity closes itself); a banner's holder takes the view away itself.
     */
    override fun onAdFailed() {
        if (kind != 0) {
            (adapter as BaseFullpageAd).hidden()
        } else if (adapter is RtbAd) {
            adapter.hidden()
        }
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

    /** The proxies call it as they show their ad, which the show's manager already tracks. */
    override fun onRewarded() {
    }

    /** A rewarded video watched to the end: the manager it was shown for hears the reward. */
    override fun onRewardEarned() {
        if (kind != 0) {
            (adapter as BaseFullpageAd).rewardEarned()
        }
    }

    override fun setDelegate(adPlayError: AdPlayError) {
        (adapter as AdProvider).scheduleListener(adPlayError)
    }
}
