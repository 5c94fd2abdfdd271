/*
 * Declares one callback receiving a RateEvent; also extends P4.RateListener.
 */
package app.player.events2;

import app.player.events.EventListener;
import O4.RateEvent;

public interface RateListener extends EventListener, P4.RateListener {
    void onRateChanged(RateEvent rate);
}
