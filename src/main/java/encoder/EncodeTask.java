package encoder;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The encoding of a recorded clip's frames; completedFrames counts the frames encoded so far, which
 * ProgressTracker sets against the recording's total.
 */
public final class EncodeTask {
    public final AtomicInteger completedFrames = new AtomicInteger();
}
