package overlay;

import adlayout.AdPresenter;

/**
 * An ad presenter whose ad is shown for a timed spell; the ad container pulls its refresh timer
 * close to the hide point when such an overlay changes display state.
 */
public abstract class TimedOverlay extends AdPresenter {
}
