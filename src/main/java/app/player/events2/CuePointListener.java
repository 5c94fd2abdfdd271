/*
 * Declares one callback receiving a CuePointEvent; also extends P4.CuePointListener.
 */
package app.player.events2;

import O4.CuePointEvent;
import app.player.events.EventListener;

public interface CuePointListener extends EventListener, P4.CuePointListener {
    void onCuePoint(CuePointEvent cuePoint);
}
