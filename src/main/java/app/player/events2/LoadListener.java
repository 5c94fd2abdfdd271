/*
 * Declares one callback receiving a Load, with no P4 parent.
 */
package app.player.events2;

import app.player.events.EventListener;
import app.player.events.Load;

public interface LoadListener extends EventListener {
    void onLoad(Load load);
}
