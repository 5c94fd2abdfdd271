package app.bridge;

import java.util.HashSet;

/**
 * Added to the player's web view as the "WebResultHandler" script interface; keeps the listeners
 * that are told the results.
 */
public final class WebResultHandler {
    public final HashSet<ResultListener> listeners = new HashSet<>();
}
