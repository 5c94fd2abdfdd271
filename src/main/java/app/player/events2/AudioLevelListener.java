package app.player.events2;

import app.player.events.AudioLevel;
import app.player.events.EventListener;

/**
 * Single callback interface; each AudioLevel event arrives as one argument.
 */
public interface AudioLevelListener extends EventListener {
    void onAudioLevel(AudioLevel audioLevel);
}
