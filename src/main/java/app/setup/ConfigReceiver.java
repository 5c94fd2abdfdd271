package app.setup;

import app.playback.PlayerConfig;

/**
 * Takes a player configuration posted to it.
 */
public interface ConfigReceiver {
    void applyConfig(PlayerConfig config);
}
