/*
 * Wraps one ad adapter with a mutable state and timestamp for storage in AdUnitQueue. Each entry
 * starts READY with timestamp 0. It keeps the adapter's supported-state list as tags and its
 * expired-state list as extras, and the queue tests state against both lists.
 */
package app.adcache;

import app.adprovider.AdAdapter;

import app.adprovider.AdProvider;

import java.util.List;

public class AdUnitEntry {
    public final List extras;
    public final AdAdapter unit;
    public final List tags;
    public long timestamp;
    public AdUnitState state;

    public AdUnitEntry(AdAdapter adAdapter) {
        this.unit = adAdapter;
        this.state = AdUnitState.READY;
        this.tags = adAdapter.getSupportedStates();
        // Throws ClassCastException unless the adapter is also an AdProvider.
        this.extras = ((AdProvider) adAdapter).expiredStates;
        this.timestamp = 0L;
    }

    /** The stored ad's adapter, as the full-page manager's show reads it. */
    public final AdAdapter getAdapter() {
        return this.unit;
    }

    public final String toString() {
        return ((AdProvider) this.unit).adProviderId + " : " + this.state.name();
    }
}
