package player;

import engine.PlayerEngine;

/**
 * Holds a player engine.
 */
public final class PlayerHolder {

    /**
     * Set once in the constructor and never reassigned.
     */
    public final PlayerEngine player;

    public PlayerHolder(PlayerEngine player) {
        this.player = player;
    }
}
