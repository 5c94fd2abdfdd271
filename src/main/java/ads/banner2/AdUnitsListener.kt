/*
 * A single AdCallback whose behaviour depends on kind. For kinds 0–3 both events run a no-argument
 * function: callback on a load request, and target on load completion. For any other kind, target
 * is a RewardedAd: its pending state becomes current, and on completion loadRewardedAd is launched
 * in the ad's own scope, with callback as the next AdCallback.
 */
package ads.banner2

import callbacks.AdCallback
import com.ixtenix.inventory.api.core.AdUnits
import kotlinx.coroutines.launch
import rewarded.RewardedAd
import rewarded.loadRewardedAd

// Shared listener whose behaviour is chosen by [kind]; kinds 0-3 forward to plain callbacks.
class AdUnitsListener(
    val kind: Int,
    val target: Any?,
    val callback: Any?
) : AdCallback {

    override fun onLoadRequested(adUnits: AdUnits) {
        when (kind) {
            // The unchecked cast fails at runtime if callback is null or is not a no-argument
            // function.
            0 -> (callback as () -> Unit).invoke()
            1 -> (callback as () -> Unit).invoke()
            2 -> (callback as () -> Unit).invoke()
            3 -> (callback as () -> Unit).invoke()
            else -> {
                val ad = target as RewardedAd
                ad.state = ad.pendingState
            }
        }
    }

    override fun onLoadCompleted(adUnits: AdUnits) {
        when (kind) {
            // On completion these kinds call target, not callback, so both fields must hold
            // functions.
            0 -> (target as () -> Unit).invoke()
            1 -> (target as () -> Unit).invoke()
            2 -> (target as () -> Unit).invoke()
            3 -> (target as () -> Unit).invoke()
            else -> {
                val ad = target as RewardedAd
                // The state is applied before the load is launched, so it changes even if the
                // coroutine starts later.
                ad.state = ad.pendingState
                val scope = ad.appServices.coroutines.scope
                // The load runs asynchronously, and onLoadCompleted returns before it finishes.
                scope.launch { loadRewardedAd(ad, callback as AdCallback, adUnits) }
            }
        }
    }
}
