/*
 * Declares one callback receiving a TimeEvent; also extends P4.AdBreakListener.
 */
package app.player.events2;

import O4.TimeEvent;
import app.player.events.EventListener;

public interface AdBreakListener extends EventListener, P4.AdBreakListener {
    void onAdBreak(TimeEvent adBreak);
}
