package app.adprovider;

/**
 * An adapter's unit options. They start enabled; the banner and native units (BaseAdUnit) turn
 * them off. app.placement.PlacementState reads the flag of the native unit's stored adapter.
 */
public final class AdOptions {
    public boolean enabled = true;
}
