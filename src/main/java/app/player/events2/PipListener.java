/*
 * Declares one callback receiving an AdBreakEndEvent; also extends P4.PipListener.
 */
package app.player.events2;

import app.player.events.EventListener;
import O4.AdBreakEndEvent;

public interface PipListener extends EventListener, P4.PipListener {
    void onPipChanged(AdBreakEndEvent pip);
}
