/*
 * Declares one callback receiving an AdBreakStartEvent; also extends P4.PipStateListener.
 */
package app.player.events2;

import app.player.events.EventListener;
import O4.AdBreakStartEvent;

public interface PipStateListener extends EventListener, P4.PipStateListener {
    void onPipState(AdBreakStartEvent pipState);
}
