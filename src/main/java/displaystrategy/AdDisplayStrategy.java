package displaystrategy;

import com.ixtenix.inventory.navidad.core.display.AdDisplayStrategies;

/**
 * Picks which of an ad unit's loaded ads a container shows; getName tells which strategy it is.
 */
public interface AdDisplayStrategy {
    AdDisplayStrategies getName();
}
