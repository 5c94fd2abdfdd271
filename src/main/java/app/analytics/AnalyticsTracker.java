package app.analytics;

/**
 * Takes the errors the player reports, each with its code.
 */
public interface AnalyticsTracker {
    void reportError(String message, int code);
}
