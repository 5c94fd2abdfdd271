package app.adprovider;

/**
 * Whether interest-based ads were asked of an ad network: not asked, asked on, or asked off.
 */
public enum IbaSetting {
    IBA_NOT_SET,
    IBA_SET_TO_TRUE,
    IBA_SET_TO_FALSE
}
