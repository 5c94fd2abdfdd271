/*
 * Declares one callback receiving a FrameEvent; also extends P4.FrameListener.
 */
package app.player.events2;

import app.player.events.EventListener;
import O4.FrameEvent;

public interface FrameListener extends EventListener, P4.FrameListener {
    void onFrame(FrameEvent frame);
}
