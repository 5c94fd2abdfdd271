package app.player.events2;

import app.player.events.EventListener;
import app.player.events.Progress;

/**
 * Single callback interface; each Progress event arrives as one argument.
 */
public interface ProgressListener extends EventListener {
    void onProgress(Progress progress);
}
