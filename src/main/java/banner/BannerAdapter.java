package banner;

/**
 * Common type of the views that can stand where a banner goes, such as overlay views.
 */
public abstract class BannerAdapter {
}
