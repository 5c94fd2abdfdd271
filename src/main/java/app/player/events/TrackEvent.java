/*
 * Player event that pairs a PlayerEvent type with the PlayerConfig of the track involved;
 * PlayerEventListener.onEvent receives it.
 */
package app.player.events;

import app.player.ui.PlayerEvent;
import app.playback.PlayerConfig;

import eventcore.SpinConfigs;

public final class TrackEvent extends SpinConfigs {
    public final PlayerConfig track;

    public TrackEvent(PlayerEvent type, PlayerConfig track) {
        super(type);
        this.track = track;
    }
}
