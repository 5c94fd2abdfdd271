/*
 * Holds one process-wide LinkedHashMap whose iteration follows insertion order.
 */
package ads.verify;

import java.util.LinkedHashMap;

public abstract class RegistryHolder {
    public static final LinkedHashMap registry = new LinkedHashMap();
}
