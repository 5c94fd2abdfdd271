package app.player.events2;

import app.player.events.Controls;
import app.player.events.EventListener;

/**
 * Single callback interface; each Controls visibility event arrives as one argument.
 */
public interface ControlsListener extends EventListener {
    void onControlsVisibility(Controls controls);
}
