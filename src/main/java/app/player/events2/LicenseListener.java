package app.player.events2;

import app.player.events.EventListener;
import app.player.events.License;

/**
 * Single callback interface; each License change arrives as one argument.
 */
public interface LicenseListener extends EventListener {
    void onLicenseChanged(License license);
}
