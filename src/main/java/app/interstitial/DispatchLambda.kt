package app.interstitial

import app.ads.manager.AdLoader
import app.insets.SafeArea
import app.sharing.VideoSharePanel
import com.ixtenix.felis.core.config.domain.Ads

/**
 * Merged one-argument callbacks: kind picks the body, target is the object it acts on.
 */
class DispatchLambda(private val target: Any?, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            // AnimationPlayer's obstruction tracker: no file shows what the player does with a new safe area.
            5 -> Unit
            // The share panel's obstruction tracker lays the panel out again for the new safe area.
            12 -> (target as VideoSharePanel).applySafeArea(value as SafeArea?)
            // The ad plugin's config observer keeps the config's ads part.
            24 -> (target as AdLoader).adsConfig = value as Ads?
            // The rewarded host's (10), the ad container's (17) and the play grid's (18): no file
            // shows what these do.
            10, 17, 18 -> Unit
        }
    }
}
