/*
 * Declares one callback receiving a LicenseErrorEvent; also extends P4.LicenseErrorListener
 * interface.
 */
package app.player.events2;

import app.player.events.EventListener;
import O4.LicenseErrorEvent;

public interface LicenseErrorListener extends EventListener, P4.LicenseErrorListener {
    void onLicenseError(LicenseErrorEvent licenseError);
}
