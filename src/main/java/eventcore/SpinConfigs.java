package eventcore;

import app.player.ui.PlayerEvent;

/**
 * Base of the player's events: each keeps the PlayerEvent it was made for (null where the sender
 * has none).
 */
public abstract class SpinConfigs {
    public final PlayerEvent type;

    public SpinConfigs(PlayerEvent type) {
        this.type = type;
    }
}
