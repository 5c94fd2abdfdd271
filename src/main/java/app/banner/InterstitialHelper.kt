package app.banner

import ads.rewarded.AdCallbacks
import ads.rewarded.AdEvent
import app.ads.manager.AdManager
import felis.di.ServiceLocator
import com.ixtenix.talkingfriends.FriendsPromoNews as PromoNews
import app.coroutines.isChinaGeneral
import ads.mediation.ActionFunction
import com.ixtenix.talkingfriends.FriendsBaseActivity
import di.AppConfigHolder
import javax.inject.Provider
import kotlinx.coroutines.runBlocking

internal class InterstitialHelper(
    private val ads: AdManager,
    private val activity: FriendsBaseActivity,
    private val promoNews: PromoNews,
) {
    /**
     * The activity's interstitial call at a named transition ("Purchase", "IxbeNia" ...).
     */
    fun show(type: String) = maybeShowInterstitial(type)

    /**
     * Each check below returns early without showing an interstitial for this transition type.
     */
    fun maybeShowInterstitial(type: String) {
        if (activity.friendsCompliance.preferences.getBoolean("compliance_ready", false)) {
            return
        }
        // Blocks the calling thread until the transition lookup finishes.
        if (!runBlocking { ads.isTransitionEnabled(type, "Home") }) {
            return
        }
        if (activity.isFullVersion(true) && !isChinaGeneral(activity)) {
            return
        }
        val adHelper = promoNews
        // Nothing is shown while promo news is showing or within 15 seconds (15000 ms) of its last
        // showing.
        if (adHelper.showing.get() || System.currentTimeMillis() - adHelper.lastShownTime < 15000L) {
            return
        }
        val autoNewsLimits = adHelper.autoNewsLimits
        val dailyCap = autoNewsLimits.dailyCap
        // The cooldown check applies only while the daily cap (default 2) and the session cap
        // (default 1) both still have room.
        if (dailyCap.count < dailyCap.preferences.getInt("autoNewsDailyCap", 2)) {
            val sessionCap = autoNewsLimits.sessionCap
            if (sessionCap.count < sessionCap.preferences.getInt("autoNewsSessionCap", 1)) {
                val sessionCooldown = autoNewsLimits.sessionCooldown
                if (sessionCooldown.isActive &&
                    sessionCooldown.preferences.getInt("autoNewsSessionCooldown", 0) - sessionCooldown.elapsed <= 15000L
                ) {
                    return
                }
            }
        }
        val adCallbacks: AdCallbacks = ServiceLocator.component.adCallback.get()
        adCallbacks.onEvent(AdEvent.INTERSTITIAL_SHOW)
        val showed = ads.interstitialAd?.show(InterstitialListener(this, 0),
            ActionFunction(1, this, adCallbacks),
            InterstitialListener(this, 1)) == true
        // When show returns false or no interstitial exists, CLOSED is sent so that SHOW is not
        // left unmatched.
        if (!showed) {
            adCallbacks.onEvent(AdEvent.INTERSTITIAL_CLOSED)
        }
    }
}

/**
 * The two one-argument callbacks InterstitialHelper hands the interstitial's show, told apart by
 * [kind]: 0 is the first (its sizeUpdate), 1 the last (its onHidden).
 */
internal class InterstitialListener(val helper: InterstitialHelper, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // No file shows what the first callback does for the helper.
            0 -> {}
            // No interstitial could be shown: the game hears the close that matches the show.
            else -> ServiceLocator.component.adCallback.get().onEvent(AdEvent.INTERSTITIAL_CLOSED)
        }
    }
}

/**
 * The component's receiver of the game's fullscreen ad events, as InterstitialHelper asks for it
 * (ServiceLocator.component.adCallback). No file shows what receives them, so they go nowhere.
 */
internal val AppConfigHolder.adCallback: Provider<AdCallbacks>
    get() = Provider { AdCallbacks { } }
