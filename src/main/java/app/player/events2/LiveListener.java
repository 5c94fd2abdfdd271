/*
 * Declares one callback receiving a LiveEvent; also extends P4.LiveListener.
 */
package app.player.events2;

import app.player.events.EventListener;
import O4.LiveEvent;

public interface LiveListener extends EventListener, P4.LiveListener {
    void onLiveChanged(LiveEvent live);
}
