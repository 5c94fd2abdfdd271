/*
 * Abstract BannerAdapter subtype that adds no members of its own.
 */
package overlay;

import banner.BannerAdapter;

public abstract class AbstractOverlayView extends BannerAdapter {}
