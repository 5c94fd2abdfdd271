/*
 * Declares one callback receiving a Track, with no P4 parent.
 */
package app.player.events2;

import app.player.events.EventListener;
import app.player.events.Track;

public interface TrackListener extends EventListener {
    void onTrackChanged(Track track);
}
