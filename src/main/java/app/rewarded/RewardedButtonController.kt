package app.rewarded

import com.ixtenix.talkingginger.Main

/**
 * The rewarded-video button (RewardedHost.rewardedButton): its [listener] is the game's activity,
 * which takes the button off the screen (hideRewardedVideoAdButton) before the dream bubble shows.
 */
class RewardedButtonController(val listener: Main)
