/*
 * Declares one callback receiving a ScrubEvent; also extends P4.ScrubListener.
 */
package app.player.events2;

import app.player.events.EventListener;
import O4.ScrubEvent;

public interface ScrubListener extends EventListener, P4.ScrubListener {
    void onScrub(ScrubEvent scrub);
}
