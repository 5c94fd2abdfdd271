/*
 * Pairs a placement's displayer with the app session, and records at construction whether the
 * session's ad unit provider is enabled.
 */
package app.placement;

import app.adprovider.AdProvider;
import ads.mediation.AdDisplayer;

import app.adcache.AdUnitEntry;
import app.session.AppInfo;

public final class PlacementState {

    public final AdDisplayer config;
    public final AppInfo session;
    public final boolean enabled;

    public PlacementState(AdDisplayer placementConfig, AppInfo appSession) {
        this.config = placementConfig;
        this.session = appSession;
        AdUnitEntry adUnit = appSession.getUnitEntry(false);
        // With no unit entry the placement counts as disabled; the flag is set once here and is
        // not refreshed later.
        this.enabled = adUnit != null ? ((AdProvider) adUnit.unit).settings.enabled : false;
    }
}
