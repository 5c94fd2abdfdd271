/*
 * Player event that carries only its PlayerEvent type, which is passed to the SpinConfigs base.
 */
package app.player.events;

import app.player.ui.PlayerEvent;

import eventcore.SpinConfigs;

public final class PlaybackEvent extends SpinConfigs {
    public PlaybackEvent(PlayerEvent type) {
        super(type);
    }
}
