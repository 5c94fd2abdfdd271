package app.interstitial;

import androidx.fragment.app.Fragment;

/**
 * The medium rectangle ad of the video gallery's player and playlist screens, shown for the
 * screen's placement with the screen's config.
 */
public interface MrecAdController {
    void show(Fragment fragment, AdPlacement placement, Object config);

    void attach(Fragment fragment, AdPlacement placement, Object config);

    /** Undoes attach when the fragment's view is destroyed. */
    void detach(Fragment fragment);

    void release(Fragment fragment);
}
