package app.callbacks;

/**
 * Ad events the mediation reports to its callbacks.
 */
public enum AdCallbackEvent {
    INTERSTITIAL_CLOSED,
    REWARDED_CLOSED
}
