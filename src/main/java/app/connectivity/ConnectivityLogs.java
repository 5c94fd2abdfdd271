/*
 * Holds a single static logger fetched from the registry under a fixed key.
 */
package app.connectivity;

import registry.Logger;
import registry.StringKeyRegistry;

public abstract class ConnectivityLogs {

    public static final Logger logger = StringKeyRegistry.getOrCreate("ConnectivityObserver");
}
