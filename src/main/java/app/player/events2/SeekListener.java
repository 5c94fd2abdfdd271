/*
 * Declares one callback receiving a SeekEvent; also extends P4.SeekListener.
 */
package app.player.events2;

import app.player.events.EventListener;
import O4.SeekEvent;

public interface SeekListener extends EventListener, P4.SeekListener {
    void onSeek(SeekEvent seek);
}
