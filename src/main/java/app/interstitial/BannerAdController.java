package app.interstitial;

import android.widget.FrameLayout;

/**
 * The banner of the video gallery's screens: shown in a screen's banner container for its
 * placement with the screen's config, and hidden again when the screen stops. It keeps the config
 * it was last shown with, so a restarted screen can show the banner again.
 */
public interface BannerAdController {
    /** The config the banner was last shown with, or null before the first show. */
    Object getConfig();

    void show(AdPlacement placement, Object config, FrameLayout container);

    void hide(FrameLayout container);
}
