package app.player.events2;

import app.player.events.AdBreak;
import app.player.events.EventListener;

/**
 * Single callback interface; each AdBreak event arrives as one argument.
 */
public interface AdBreakListener extends EventListener {
    void onAdBreak(AdBreak adBreak);
}
