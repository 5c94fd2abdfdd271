/*
 * Callers set the four public fields directly, and build() passes them in field order, with null
 * as a fifth argument, to a new NavidAdConfig.
 */
package adconfig;

import com.ixtenix.inventory.navidad.o7.config.NavidAdConfig;

import java.util.List;

/**
 * Collects the values of a NavidAdConfig; NavidAdConfig.builder() sets the defaults.
 */
public final class NavidAdConfigBuilder {
    public List<AdUnit> adUnits;
    public Long refreshIntervalSeconds;
    public Long retryIntervalSeconds;
    public List<String> eventTrackingEids;

    /**
     * A field that was never set reaches the constructor as null. Reassigning a field after
     * build() leaves configs already built holding the earlier reference.
     */
    public final NavidAdConfig build() {
        return new NavidAdConfig(adUnits, refreshIntervalSeconds, retryIntervalSeconds, eventTrackingEids, null);
    }
}
