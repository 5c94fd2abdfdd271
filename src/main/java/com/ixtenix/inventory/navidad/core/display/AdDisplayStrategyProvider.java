/*
 * Turns an ad unit's strategy name into a display strategy. Only a name that resolves to BEST_RANK
 * yields a strategy, an AdBestRankDisplay built on the storage controller given to the
 * constructor; a null unit, a null or unknown name, or any other strategy gives null.
 */
package com.ixtenix.inventory.navidad.core.display;

import displaystrategy.AdDisplayStrategy;
import displaystrategy.AdDisplayStrategyFactory;
import ad.display.AdBestRankDisplay;

import adconfig.AdUnit;

import app.adcache.AdStorageController;

import java.util.NoSuchElementException;

public final class AdDisplayStrategyProvider implements AdDisplayStrategyFactory {

    public final AdStorageController adStorageController;

    public AdDisplayStrategyProvider(AdStorageController adStorageController) {
        this.adStorageController = adStorageController;
    }

    @Override
    public AdDisplayStrategy getAdDisplayStrategy(AdUnit adUnit) {
        AdDisplayStrategies adDisplayStrategies = null;
        String adDisplayStrategyString = adUnit != null ? adUnit.strategyName : null;
        if (adDisplayStrategyString != null) {
            try {
                adDisplayStrategies = AdDisplayStrategies.Companion.findByValue(adDisplayStrategyString);
            } catch (NoSuchElementException e) {
                // The lookup throws for an unknown name, and that case falls through to the null
                // result.
                adDisplayStrategies = null;
            }
        }
        // Each call builds a new AdBestRankDisplay.
        return adDisplayStrategies == AdDisplayStrategies.BEST_RANK ? new AdBestRankDisplay(adStorageController) : null;
    }
}
