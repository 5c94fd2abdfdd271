package app.adprovider;

import adfilter.AdapterFilterContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One ad network's adapter for one ad unit, as the mediation and the ad cache see it.
 */
public interface AdAdapter {
    Map getHeaders();

    Double getBidPrice();

    boolean isLoaded();

    /**
     * The ad-unit states in which this adapter counts as available.
     */
    List getSupportedStates();

    Map getExtras();

    /**
     * Describes this adapter to the filters that decide whether it may load.
     */
    AdapterFilterContext buildAdInfo();

    /**
     * Whether this adapter's ad unit is closed to more ads; the ad container then ignores the
     * adapter's load, fail and show callbacks. No file shows when a unit closes, so none does.
     */
    default boolean isAdUnitLimitClosed() {
        return false;
    }

    /**
     * The flag the ad container hands on when it reports this adapter's ad shown
     * (ContainerRequest.notifyShown). No file shows what sets it, so it is false, as the hidden
     * report's flag is.
     */
    default boolean getShowFlag() {
        return false;
    }
}
