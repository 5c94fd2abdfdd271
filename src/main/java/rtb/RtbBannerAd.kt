package rtb

/** The RTB banner ad, rendered by app.dispatch.DispatchRunnable. */
abstract class RtbBannerAd : RtbAdBase()
