package app.player.events2;

import app.player.events.Controller;
import app.player.events.EventListener;

/**
 * Single callback interface; each Controller change arrives as one argument.
 */
public interface ControllerListener extends EventListener {
    void onControllerChanged(Controller controller);
}
