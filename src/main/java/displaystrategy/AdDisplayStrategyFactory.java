package displaystrategy;

import adconfig.AdUnit;

/**
 * Builds the display strategy an ad unit's config names, or null when it names none this app has.
 */
public interface AdDisplayStrategyFactory {
    AdDisplayStrategy getAdDisplayStrategy(AdUnit adUnit);
}
