// Stand-in for JW Player's listener LicenseErrorListener: the one callback
// onLicenseError(LicenseErrorEvent), which the player's event hubs call for the event type the
// listener was added for.
package P4;

import O4.LicenseErrorEvent;

public interface LicenseErrorListener {
    void onLicenseError(LicenseErrorEvent event);
}
