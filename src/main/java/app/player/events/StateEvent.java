/*
 * Player event that carries a StatePayload along with its PlayerEvent type, which goes to the
 * SpinConfigs base.
 */
package app.player.events;

import app.player.ui.PlayerEvent;

import eventcore.SpinConfigs;
import state.StatePayload;

public final class StateEvent extends SpinConfigs {
    public final StatePayload payload;

    public StateEvent(PlayerEvent type, StatePayload payload) {
        super(type);
        this.payload = payload;
    }
}
