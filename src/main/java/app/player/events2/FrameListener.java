package app.player.events2;

import app.player.events.EventListener;
import app.player.events.Frame;

/**
 * Single callback interface; each Frame event arrives as one argument.
 */
public interface FrameListener extends EventListener {
    void onFrame(Frame frame);
}
