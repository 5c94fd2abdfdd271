package app.ads.interstitial2

import android.app.Activity
import ads.mediation.AdDisplayer2
import com.ixtenix.inventory.api.core.AdUnits
import app.receiver.AdCallback

internal suspend fun InterstitialAdapter.showAd(adUnits: AdUnits, activity: Activity, callback: AdCallback) {
    AdDisplayer2.display(this, adUnits, activity, callback)
}
