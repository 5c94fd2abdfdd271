/*
 * Declares one callback receiving a ReplayEvent; also extends P4.ReplayListener.
 */
package app.player.events2;

import app.player.events.EventListener;
import O4.ReplayEvent;

public interface ReplayListener extends EventListener, P4.ReplayListener {
    void onReplay(ReplayEvent replay);
}
