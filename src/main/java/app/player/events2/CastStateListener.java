/*
 * Declares one callback receiving a CastStateEvent; also extends P4.CastStateListener.
 */
package app.player.events2;

import O4.CastStateEvent;
import app.player.events.EventListener;

public interface CastStateListener extends EventListener, P4.CastStateListener {
    void onCastState(CastStateEvent castState);
}
