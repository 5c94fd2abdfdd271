package app.player.events2;

import app.player.events.EventListener;
import app.player.events.Quality;

/**
 * Single callback interface; each Quality change arrives as one argument.
 */
public interface QualityListener extends EventListener {
    void onQualityChanged(Quality quality);
}
