package rtb

/** The RTB rewarded ad, rendered by app.dispatch.DispatchRunnable. */
abstract class RtbRewardedAd : RtbAdBase()
