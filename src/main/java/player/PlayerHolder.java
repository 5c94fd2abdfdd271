/*
 * Wraps one VideoPlayer in a final field, so the reference cannot be reassigned after
 * construction.
 */
package player;

import app.media.VideoPlayer;

/**
 * Holds a player engine.
 */
public final class PlayerHolder {

    public final VideoPlayer player;

    public PlayerHolder(VideoPlayer player) {
        this.player = player;
    }
}
