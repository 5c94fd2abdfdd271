package app.player.events2;

import app.player.events.EventListener;
import app.player.events.Screen;

/**
 * Single callback interface; each Screen change arrives as one argument.
 */
public interface ScreenListener extends EventListener {
    void onScreenChanged(Screen screen);
}
