/*
 * Declares one callback that hands a listener the PlayerControl of an attached player.
 */
package app.player;

import playerapi.PlayerControl;

public interface EventListener {
    void onPlayerAttached(PlayerControl playerControl);
}
