package app.adcache;

/**
 * The store of cached ad units that the ad display and the selectors share. AdUnitQueue keeps it;
 * holders and providers pass it on by this type.
 */
public interface AdStorageController {
}
