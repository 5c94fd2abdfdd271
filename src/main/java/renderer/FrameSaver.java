package renderer;

import encoder.EncodeTask;

/**
 * Saves a recorded clip as a video file: its encodeTask encodes the frames, and ProgressTracker
 * reads how far it got. No file shows the saver being made, so frameBuffers.saver stays null and
 * the export shows no progress until one is set.
 */
public final class FrameSaver {
    public EncodeTask encodeTask;
}
