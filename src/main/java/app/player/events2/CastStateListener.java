package app.player.events2;

import app.player.events.CastState;
import app.player.events.EventListener;

/**
 * Single callback interface; each CastState event arrives as one argument.
 */
public interface CastStateListener extends EventListener {
    void onCastState(CastState castState);
}
