package app.player;

import playback.PlayerControl;

/**
 * Notified with the player control once a player is attached.
 */
public interface EventListener {
    void onPlayerAttached(PlayerControl playerControl);
}
