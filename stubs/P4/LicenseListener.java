// Stand-in for JW Player's listener LicenseListener: the one callback
// onLicenseChanged(PlaybackRateEvent), which the player's event hubs call for the event type the
// listener was added for.
package P4;

import O4.PlaybackRateEvent;

public interface LicenseListener {
    void onLicenseChanged(PlaybackRateEvent event);
}
