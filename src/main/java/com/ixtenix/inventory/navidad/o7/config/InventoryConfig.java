package com.ixtenix.inventory.navidad.o7.config;

import adconfig.AdUnit;

import androidx.annotation.Keep;

import com.ixtenix.inventory.api.core.AdUnits;

import java.util.ArrayList;
import java.util.List;

/**
 * The ads configuration as stored in adsConfig.json; version is the SDK version that saved it.
 */
@Keep
public class InventoryConfig {
    public String version;
    /**
     * The configured ad units, as the remote config's ads part gives them (JsonHolder's Moshi reads
     * their selectors and adapters).
     */
    public List<AdUnit> adUnits;
    /**
     * Callbacks registered on this config (InterstitialConfigBinder registers the interstitial
     * adapter's); transient, so they stay out of adsConfig.json. No file shows when they are called.
     */
    public transient List<Object> callbacks;

    public void addCallback(Object callback) {
        if (callbacks == null) {
            callbacks = new ArrayList<>();
        }
        callbacks.add(callback);
    }

    /** The configured ad unit with the given unit's id, or null when the config has none. */
    public AdUnit findAdUnit(AdUnits unit) {
        if (adUnits == null) {
            return null;
        }
        for (AdUnit adUnit : adUnits) {
            if (adUnit.id != null && adUnit.id.equals(unit.getId())) {
                return adUnit;
            }
        }
        return null;
    }
}
