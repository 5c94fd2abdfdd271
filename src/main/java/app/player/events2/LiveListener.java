package app.player.events2;

import app.player.events.EventListener;
import app.player.events.Live;

/**
 * Single callback interface; each Live change arrives as one argument.
 */
public interface LiveListener extends EventListener {
    void onLiveChanged(Live live);
}
