/*
 * Declares one callback receiving a ProgressEvent; also extends P4.ProgressListener.
 */
package app.player.events2;

import app.player.events.EventListener;
import O4.ProgressEvent;

public interface ProgressListener extends EventListener, P4.ProgressListener {
    void onProgress(ProgressEvent progress);
}
