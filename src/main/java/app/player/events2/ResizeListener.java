/*
 * Declares one callback receiving a Resize, with no P4 parent.
 */
package app.player.events2;

import app.player.events.EventListener;
import app.player.events.Resize;

public interface ResizeListener extends EventListener {
    void onResize(Resize resize);
}
