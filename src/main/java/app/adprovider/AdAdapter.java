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
}
