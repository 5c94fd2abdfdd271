package com.ixtenix.talkingfriends

import app.ads.manager.AdManager
import app.ads.manager.SettingsUpdateCoroutine
import androidx.lifecycle.lifecycleScope
import billing.AdsStateObserver
import kotlinx.coroutines.launch
import app.coroutines.isChinaGeneral

/**
 * A simple implementation of [AdsStateObserver] that propagates the [AdsStateObserver.onAdsStateChanged] callback to
 * the [AdManager] and the banner ad.
 */
class AdsStateListener(private val activity: FriendsBaseActivity) : AdsStateObserver {

    override fun onAdsStateChanged(shouldAdsBeVisible: Boolean) {
        // Throws ClassCastException if felisAds is not an AdManager.
        val felisAds = activity.felisAds as AdManager
        // The settings update runs in the ad manager's own activity scope, not this listener's.
        felisAds.activity.lifecycleScope.launch(block = SettingsUpdateCoroutine(felisAds, shouldAdsBeVisible, null))
        // The banner is only ever shown here, never hidden, and stays off when isChinaGeneral()
        // holds.
        if(shouldAdsBeVisible && !isChinaGeneral(activity)) activity.bannerAd.showBanner()
    }

}
