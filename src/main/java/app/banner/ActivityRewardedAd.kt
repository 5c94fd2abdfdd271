package app.banner

import ads.banner2.AdUnitsListener
import app.ads.manager.AdManager
import app.rewarded.RewardedButtonController
import app.task.TaskRunnable
import com.ixtenix.talkingfriends.FriendsBaseActivity
import felis.di.ServiceLocator

/**
 * The game activity's rewarded video ad (FriendsBaseActivity.rewardedAd), over the activity's ad
 * manager: its load and its show run on the UI thread (app.task.TaskRunnable kind 11, and
 * app.dispatch.TaskRunnable kind 21, which hands the show's events to the game's ad callbacks),
 * and the rewarded-video button's listener hears a completed video.
 */
class ActivityRewardedAd(private val activity: FriendsBaseActivity) : RewardedHost() {
    init {
        adManager = activity.felisAds
        listener = activity.rewardedAdListener
        // The loads that the rewarded ad's source (the ad plugin) starts by itself reach it too.
        val source = (adManager as AdManager).rewardedAdSource
        source?.listener = AdUnitsListener(0, AdCallback(this, 0), AdCallback(this, 1))
    }

    override fun load() {
        activity.runOnUiThread(TaskRunnable(this, 11))
    }

    override fun show() {
        showing = true
        activity.runOnUiThread(app.dispatch.TaskRunnable(21, this, ServiceLocator.get().adCallback.get()))
    }

    /**
     * The shown ad has closed (ActionFunction kind 2): it is used up, and the rewarded-video button
     * goes until the next ad has loaded.
     */
    override fun hide() {
        showing = false
        loaded = false
        (rewardedButton as RewardedButtonController?)?.listener?.hideRewardedVideoAdButton()
    }
}
