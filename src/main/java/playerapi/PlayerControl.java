package playerapi;

import android.media.MediaPlayer;

/**
 * A player backed by a MediaPlayer; positions and durations are in milliseconds.
 */
public class PlayerControl implements PlayerHandle {
    public final MediaPlayer mediaPlayer;

    public PlayerControl(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    public int getDuration() {
        return mediaPlayer.getDuration();
    }
}
