/*
 * Holds the logger registered under "FelisRebootReceiver", obtained once when the class
 * initializes.
 */
package felis.di;

import registry.Logger2;
import registry.StringKeyRegistry;

public abstract class FelisRebootReceiverTag {

    public static final Logger2 tag = StringKeyRegistry.getOrCreate("FelisRebootReceiver");
}
