package ads.rewarded;

/**
 * What the game is told about the fullscreen ads it asked for.
 */
public enum AdEvent {
    INTERSTITIAL_SHOW,
    INTERSTITIAL_CLOSED,
    REWARDED_CLOSED
}
