package app.player.events2;

import app.player.events.EventListener;
import app.player.events.Replay;

/**
 * Single callback interface; each Replay event arrives as one argument.
 */
public interface ReplayListener extends EventListener {
    void onReplay(Replay replay);
}
