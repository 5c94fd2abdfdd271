package app.session;

import app.adcache.AdUnitEntry;

/**
 * The display side of an ad placement, as app.placement.PlacementState takes it: it gives the
 * unit's stored entry, or null when there is none.
 */
public interface AppInfo {
    AdUnitEntry getUnitEntry(boolean flag);
}
