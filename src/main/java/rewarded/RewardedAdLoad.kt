package rewarded

import callbacks.AdCallback
import com.ixtenix.inventory.api.core.AdUnits

/**
 * Loads the rewarded unit's ad for [adUnits] once its load listener hears that the units are
 * loaded, reporting to [callback]. No file shows what it does.
 */
suspend fun loadRewardedAd(ad: RewardedAd, callback: AdCallback, adUnits: AdUnits) {
}
