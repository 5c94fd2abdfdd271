package app.mraid;

/**
 * Where the ad is placed: inline (a banner in the page) or interstitial (full screen). Also sizes
 * the ad in PlacementSizeCalculator.
 */
public enum PlacementType {
    INLINE,
    INTERSTITIAL
}
