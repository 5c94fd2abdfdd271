/*
 * Shows an interstitial by handing the adapter, ad units, activity and callback to
 * AdDisplayer.display.
 */
package app.ads.interstitial2

import android.app.Activity
import ads.mediation.AdDisplayer
import com.ixtenix.inventory.api.core.AdUnits
import callbacks.AdCallback

internal suspend fun InterstitialAdapter.showAd(adUnits: AdUnits, activity: Activity, callback: AdCallback) {
    AdDisplayer.display(this, adUnits, activity, callback)
}
