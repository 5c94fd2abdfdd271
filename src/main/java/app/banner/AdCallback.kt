package app.banner

import app.rewarded.RewardedButtonController

/**
 * The two callbacks the rewarded host hands the rewarded ad's load (app.task.TaskRunnable kind
 * 11), told apart by [kind]: 0 hears the ad loaded, 1 that none did.
 */
class AdCallback(val host: RewardedHost, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Loaded: the ad can be shown, and the rewarded-video button's listener refreshes. The
            // button shows again even while a reward bubble keeps that refresh off the HUD.
            0 -> {
                host.loaded = true
                host.listener?.onRefresh()
                (host.rewardedButton as RewardedButtonController?)?.listener?.sceneManager?.hud?.updateRewardedAd(true)
            }
            else -> host.loaded = false
        }
    }
}
