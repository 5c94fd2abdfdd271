package app.player.events2;

import app.player.events.EventListener;
import app.player.events.Seek;

/**
 * Single callback interface; each Seek event arrives as one argument.
 */
public interface SeekListener extends EventListener {
    void onSeek(Seek seek);
}
