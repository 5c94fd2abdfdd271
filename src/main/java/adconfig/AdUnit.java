package adconfig;

import androidx.annotation.Keep;

import com.ixtenix.inventory.navidad.o7.config.SelectorConfig;

import java.io.Serializable;
import java.util.Map;

/**
 * One ad unit of the ads config: its id and the name of the display strategy that picks which of
 * its loaded ads is shown.
 */
@Keep
public class AdUnit implements Serializable {
    public String id;
    public String strategyName;
    /** The unit's ad selectors by name. */
    public Map<String, SelectorConfig> selectors;
}
