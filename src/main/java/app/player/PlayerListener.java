/*
 * Callbacks for playback end, player errors, play state changes and video size changes.
 */
package app.player;

import androidx.media3.common.VideoSize;

public interface PlayerListener {
    void onPlaybackEnded();

    void onPlayerError(Exception exception);

    void onPlayerStateChanged(boolean playWhenReady, int playbackState);

    void onVideoSizeChanged(VideoSize videoSize);
}
