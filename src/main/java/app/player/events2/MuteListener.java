package app.player.events2;

import app.player.events.EventListener;
import app.player.events.Mute;

/**
 * Takes a Mute value, unlike MuteStateListener, whose callback has none.
 */
public interface MuteListener extends EventListener {
    void onMuteChanged(Mute mute);
}
