package app.playback;

/**
 * Told by the recording once a RenderTask has played it back to the end (see
 * renderer.SoundRegistry.finishPlayback).
 */
public interface FrameListener {
    void onPlaybackFinished();
}
