package adconfig;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * One ad unit of the ads config: its id and the name of the display strategy that picks which of
 * its loaded ads is shown.
 */
@Keep
public class AdUnit implements Serializable {
    public String id;
    public String strategyName;
}
