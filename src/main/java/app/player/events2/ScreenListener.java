/*
 * Declares one callback receiving a ScreenEvent; also extends P4.ScreenListener.
 */
package app.player.events2;

import app.player.events.EventListener;
import O4.ScreenEvent;

public interface ScreenListener extends EventListener, P4.ScreenListener {
    void onScreenChanged(ScreenEvent screen);
}
