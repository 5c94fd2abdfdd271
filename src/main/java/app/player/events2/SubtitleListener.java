package app.player.events2;

import app.player.events.EventListener;
import app.player.events.Subtitle;

/**
 * Single callback interface; each Subtitle change arrives as one argument.
 */
public interface SubtitleListener extends EventListener {
    void onSubtitleChanged(Subtitle subtitle);
}
