package app.player.events2;

import app.player.events.Buffer;
import app.player.events.EventListener;

/**
 * Single callback interface; each Buffer event arrives as one argument.
 */
public interface BufferListener extends EventListener {
    void onBuffer(Buffer buffer);
}
