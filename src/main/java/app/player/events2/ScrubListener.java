package app.player.events2;

import app.player.events.EventListener;
import app.player.events.Scrub;

/**
 * Single callback interface; each Scrub event arrives as one argument.
 */
public interface ScrubListener extends EventListener {
    void onScrub(Scrub scrub);
}
