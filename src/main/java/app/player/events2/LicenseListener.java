/*
 * Declares one callback receiving a PlaybackRateEvent; also extends P4.LicenseListener.
 */
package app.player.events2;

import app.player.events.EventListener;
import O4.PlaybackRateEvent;

public interface LicenseListener extends EventListener, P4.LicenseListener {
    void onLicenseChanged(PlaybackRateEvent license);
}
