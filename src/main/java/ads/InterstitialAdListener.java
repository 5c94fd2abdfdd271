package ads;

/**
 * Listens to the interstitial ads that an activity hands out (Main's getInterstitialAdListener
 * gives none). No callback is called on it, so it declares none, like NativeAdListener.
 */
public abstract class InterstitialAdListener {
}
