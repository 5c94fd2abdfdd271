package app.player.events2;

import app.player.events.AudioTrack;
import app.player.events.EventListener;

/**
 * Single callback interface; each AudioTrack change arrives as one argument.
 */
public interface AudioTrackListener extends EventListener {
    void onAudioTrackChanged(AudioTrack audioTrack);
}
