package app.player.events2;

import app.player.events.AdState;
import app.player.events.EventListener;

/**
 * Receives AdState values; adds one handler to the EventListener contract.
 */
public interface AdStateListener extends EventListener {
    void handleAdState(AdState adState);
}
