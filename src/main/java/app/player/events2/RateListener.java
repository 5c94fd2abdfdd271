package app.player.events2;

import app.player.events.EventListener;
import app.player.events.Rate;

/**
 * Single callback interface; each Rate change arrives as one argument.
 */
public interface RateListener extends EventListener {
    void onRateChanged(Rate rate);
}
