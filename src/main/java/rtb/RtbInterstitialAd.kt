package rtb

/** The RTB interstitial ad, rendered by app.dispatch.DispatchRunnable. */
abstract class RtbInterstitialAd : RtbAdBase()
