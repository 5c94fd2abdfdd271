/*
 * Player listener that receives TrackEvent instances through onEvent.
 */
package app.player.events;

import eventcore.PlayerListener;

public interface PlayerEventListener extends PlayerListener {
    void onEvent(TrackEvent event);
}
