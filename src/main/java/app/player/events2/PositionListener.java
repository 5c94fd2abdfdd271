/*
 * Declares one callback receiving a Position, with no P4 parent.
 */
package app.player.events2;

import app.player.events.EventListener;
import app.player.events.Position;

public interface PositionListener extends EventListener {
    void onPosition(Position position);
}
