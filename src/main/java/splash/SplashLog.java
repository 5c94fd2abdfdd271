/*
 * Holds one shared Logger2, fetched from StringKeyRegistry under the key "Splash" when the class
 * loads.
 */
package splash;

import registry.Logger2;
import registry.StringKeyRegistry;

public abstract class SplashLog {

    public static final Logger2 logger;

    static {
        logger = StringKeyRegistry.getOrCreate("Splash");
    }
}
