// Stand-in for JW Player's listener ProgressListener: the one callback onProgress(ProgressEvent),
// which the player's event hubs call for the event type the listener was added for.
package P4;

import O4.ProgressEvent;

public interface ProgressListener {
    void onProgress(ProgressEvent event);
}
