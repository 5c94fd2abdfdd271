package app.player.events2;

import app.player.events.EventListener;
import app.player.events.LicenseError;

/**
 * Single callback interface; each LicenseError event arrives as one argument.
 */
public interface LicenseErrorListener extends EventListener {
    void onLicenseError(LicenseError licenseError);
}
