/*
 * Checks that DisplayViewProvider yields a strategy registry over the given storage controller. A
 * unit named "best_rank" gets an AdBestRankDisplay, while a unit with no strategy name, or a null
 * unit, gets null.
 */
package ad.factory;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ad.display.AdBestRankDisplay;
import adconfig.AdUnit;
import app.adcache.AdStorageController;
import displaystrategy.AdDisplayStrategy;
import displaystrategy.AdDisplayStrategyFactory;
import org.junit.Test;

/** The display-strategy registry the DI graph builds over the shared ad storage. */
public class DisplayStrategyProvidersTest {

    @Test
    public void registryBuildsBestRankOverTheStorageOnlyForAUnitThatNamesIt() {
        AdStorageController controller = new AdStorageController() {};
        AdDisplayStrategyFactory registry = (AdDisplayStrategyFactory) new DisplayViewProvider(() -> controller).get();
        AdUnit unit = new AdUnit();
        unit.strategyName = "best_rank";
        AdDisplayStrategy strategy = registry.getAdDisplayStrategy(unit);
        assertTrue(strategy instanceof AdBestRankDisplay);
        // The strategy must hold the very controller the provider was given, not a copy or a new
        // one.
        assertSame(controller, ((AdBestRankDisplay) strategy).storageController);
        assertNull(registry.getAdDisplayStrategy(new AdUnit()));
        // A null unit returns null instead of throwing.
        assertNull(registry.getAdDisplayStrategy(null));
    }
}
