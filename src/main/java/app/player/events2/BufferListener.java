/*
 * Declares one callback receiving a BufferEvent; also extends P4.BufferListener.
 */
package app.player.events2;

import O4.BufferEvent;
import app.player.events.EventListener;

public interface BufferListener extends EventListener, P4.BufferListener {
    void onBuffer(BufferEvent buffer);
}
