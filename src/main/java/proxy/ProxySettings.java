package proxy;

import registry.Logger;
import registry.StringKeyRegistry;

/**
 * Reading the system proxy settings; LOGGER is the marker their failures are noted under.
 */
public abstract class ProxySettings {
    public static final Logger LOGGER = StringKeyRegistry.getOrCreate("ProxySettings");
}
