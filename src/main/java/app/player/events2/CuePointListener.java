package app.player.events2;

import app.player.events.CuePoint;
import app.player.events.EventListener;

/**
 * Single callback interface; each CuePoint event arrives as one argument.
 */
public interface CuePointListener extends EventListener {
    void onCuePoint(CuePoint cuePoint);
}
