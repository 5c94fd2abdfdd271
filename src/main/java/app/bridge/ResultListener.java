package app.bridge;

/**
 * A listener kept in WebResultHandler.listeners; each one gets the cues that the page reports.
 */
public interface ResultListener {
}
